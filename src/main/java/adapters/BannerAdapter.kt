/*
 * Pages banner images: the adapter creates one BannerFragment per position and passes it the
 * position plus every banner, serialized to a JSON string, through the fragment's arguments. Each
 * fragment parses the strings back with Gson and picks its own entry. It shows that entry's image
 * through a Fresco controller with animations autoplaying, and sends clicks to a
 * MultiClickListener. The lateinit items list must be assigned before the pager asks for a count
 * or a fragment.
 */
package adapters

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.dorrotro.R
import co.dorrotro.pojos.BannerDto
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import app.callbacks.MultiClickListener
import app.ui.base.NavBarFragment
import pager.BaseFragmentAdapter
import java.util.ArrayList

class BannerAdapter(fragment: NavBarFragment) : BaseFragmentAdapter(fragment) {
    class BannerFragment : Fragment() {

        override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val convertView = inflater.inflate(R.layout.advert_layout, container, false)
            try {
                val img = convertView.findViewById<SimpleDraweeView>(R.id.advert_img_view)
                val params = img.layoutParams
                // The image is a third of the screen width tall, so a 1080-pixel-wide display
                // gives a 360-pixel banner.
                params.height = (convertView.context.resources.displayMetrics.widthPixels / 3)
                img.layoutParams = params
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return convertView
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val position = arguments!!.getInt("position")
            val items = arguments!!.getStringArray("items")

            // The list is rebuilt from the argument strings, so the fragment needs no reference to
            // the adapter; if the items argument is missing, the cast of null to BannerDto below
            // throws.
            val jsonItems: List<BannerDto>? = items?.map {
                Gson().fromJson(it, BannerDto::class.java)
            }

            val img = view.findViewById<SimpleDraweeView>(R.id.advert_img_view)
            val dto = jsonItems?.get(position) as BannerDto
            val listener = MultiClickListener(dto, 1)
            img.setOnClickListener(listener)
            val uri = Uri.parse(dto.imageUrl)
            val request: DraweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build()
            img.controller = request
        }
    }

    lateinit var items: ArrayList<BannerDto>

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = BannerFragment().apply {
        arguments = Bundle().apply {
            putInt("position", position)
            // The whole current list is serialized on each call, so every fragment keeps the list
            // as it stood when that fragment was created.
            putStringArray("items", items.map { Gson().toJson(it) }.toTypedArray())
        }
    }

}
