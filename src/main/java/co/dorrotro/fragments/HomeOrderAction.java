/*
 * No-argument callback whose kind picks one of two jobs. Kind 0 shows HomeFragment's location
 * dialog according to a home UI state's location-required flag; any other kind loads a recent
 * order's details into a RecentOrdersFragment.
 */
package co.dorrotro.fragments;

import co.dorrotro.pojos.RecentOrdersDto;

import giftgame.GiftGameState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeOrderAction implements Function0 {
    public final Object item;
    public final Object source;
    /**
     * The roles of source and item swap with kind: for 0, item is the HomeFragment and source the
     * state; otherwise source is the fragment and item the order.
     */
    public final int kind;

    public HomeOrderAction(int kind, Object source, Object item) {
        this.kind = kind;
        this.source = source;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.lifecycle.MutableLiveData<Boolean> mutableLiveData = HomeFragment.stateLiveData;
                HomeFragment.Companion.showLocationDialog((HomeFragment) this.item, ((GiftGameState.HomeUiState) this.source).getLocationRequired());
                return Unit.INSTANCE;
            default:
                String orderUid = ((RecentOrdersDto) this.item).getOrderUid();
                RecentOrdersFragment.Companion.loadOrderDetails((RecentOrdersFragment) this.source, orderUid);
                return Unit.INSTANCE;
        }
    }
}
