package listing

import co.dorrotro.ui.model.IListItem

/** A listing of sections of items (the home page); a section tells its [Section.Callback] which item was tapped. */
class ListingView {
    class Section {
        fun interface Callback {
            /**
             * Given the tapped item and the position the section reports for it.
             */
            fun onItemClick(item: IListItem, position: Int)
        }
    }
}
