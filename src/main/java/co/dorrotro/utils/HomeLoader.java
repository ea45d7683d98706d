package co.dorrotro.utils;

import android.content.Context;

import java.util.List;

import app.home.MessageDialog;
import co.dorrotro.dealdiscounts.model.DiscountModel;
import co.dorrotro.fragments.PromoOrDealsHandler;
import co.dorrotro.pojos.services.ServiceObject;
import co.dorrotro.pojos.services.ServicesBean;
import co.dorrotro.ui.model.ServicesModel;
import network.ChatMessageWrapper;

/**
 * Loads the home screen's services (stores, products, collections) from the server
 * ({@link MarketRequestTask} sends the request) into {@link ServicesModel}, then tells {@link #loadListener}.
 */
public class HomeLoader {

    /** Told when the services are in the model ({@code onResult(true)}) or the request failed. */
    public interface HomeLoadListener {
        /**
         * From LoadServicesTask this is a Boolean: true when at least one non-null bean was
         * applied.
         */
        void onResult(Object loaded);

        void onError(ChatMessageWrapper error);

        /**
         * By default, a load that finished with an error is reported through onError.
         */
        default void onLoadFinished(ChatMessageWrapper error) {
            onError(error);
        }
    }

    /** What a services load carries on to the inventory load: the screen, and the inventory list once loaded. */
    public static class LoadContext {
        public Context host;
        public List list;

        public LoadContext(Context host) {
            this.host = host;
        }
    }

    public Context context;
    public ServicesModel holder;
    public HomeLoadListener loadListener;

    public Context getActivity() {
        return context;
    }

    public void setActivity(Context activity) {
        this.context = activity;
    }

    public ServicesModel getServicesModel() {
        return holder;
    }

    public void setServicesModel(ServicesModel servicesModel) {
        this.holder = servicesModel;
    }

    public HomeLoadListener getListener() {
        return loadListener;
    }

    public void setListener(HomeLoadListener listener) {
        this.loadListener = listener;
    }

    /** Puts a services answer into the model and reports it. */
    public static class LoadServicesTask {
        private final HomeLoadListener listener;
        private final MessageDialog dialog;

        public LoadServicesTask(HomeLoadListener listener, MessageDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        /**
         * Beans are applied in order, so a later bean overwrites the maps and lists an earlier one
         * set. A null or empty array still dismisses the dialog and reports false.
         */
        public void execute(ServicesBean... beans) {
            ServicesModel model = ServicesModel.instance();
            boolean loaded = false;
            if (beans != null) {
                for (ServicesBean bean : beans) {
                    if (bean == null) continue;
                    List<? extends ServiceObject> stores = bean.stores;
                    if (stores != null) {
                        for (ServiceObject store : stores) {
                            // Each store is indexed by id, by third-party uid when it has one, and
                            // by slug. Stores without a slug go into servicesMap under their id.
                            model.servicesMapById.put(store.id, store);
                            if (store.thirdPartyUid != null) model.servicesMapThirdPartyUid.put(store.thirdPartyUid, store);
                            model.servicesMap.put(store.slug != null ? store.slug : store.id, store);
                        }
                    }
                    model.initializeProducts(bean.items, false);
                    if (bean.collectionGroups != null) model.collectionGroups.putAll(bean.collectionGroups);
                    if (bean.collectionGroups != null && bean.collectionGroups.get("donations") instanceof List) { // the breast-cancer-awareness products the basket offers
                        model.donationsItems.clear();
                        // Ids are compared as strings. An id with no matching item is skipped, so
                        // the list can be shorter than the group.
                        for (Object id : (List<?>) bean.collectionGroups.get("donations")) if (model.findMenuItemById(String.valueOf(id)) != null) model.donationsItems.add(model.findMenuItemById(String.valueOf(id)));
                    }
                    // Categories are built once this bean's products and collection groups are in
                    // the model.
                    model.initializeCategories();
                    if (bean.homePage != null) {
                        model.homePage.getItems().clear();
                        model.homePage.getItems().addAll(bean.homePage);
                        // Banners go in front of the home-page items in their own order: home page
                        // [a, b] with banners [x, y] gives [x, y, a, b]. Without a homePage the
                        // banners are not used.
                        if (bean.banners != null) model.homePage.getItems().addAll(0, bean.banners);
                    }
                    if (bean.tags != null) { // the tags, and the cuisines they name
                        // Both are cleared together so tagsMap and cuisines always come from the
                        // same tag list.
                        model.tagsMap.clear();
                        model.cuisines.clear();
                        for (co.dorrotro.ui.model.MarketTag tag : bean.tags) { model.tagsMap.put(tag.getId(), tag); model.cuisines.add(new co.dorrotro.pojos.Cuisine(tag.getName())); }
                    }
                    // Missing default locations keep the previous ones. The welcome message is
                    // always replaced, even by null.
                    if (bean.defaultLocations != null) model.defaultLocations = bean.defaultLocations;
                    model.welcomeMessage = bean.welcomeMessage;
                    model.shouldShowDefaultLocations.setValue(bean.stores == null || bean.stores.isEmpty()); // no store here: the default locations
                    loaded = true;
                    // then the deals step: the deals, the basket kept from the last start, the inventory, services initialized
                    model.dealsAndDiscounts.clear();
                    new PromoOrDealsHandler(1, new LoadContext(model.appContext), model).invoke(new kotlin.Pair<>(bean, bean.dealsAndDiscounts));
                    // The deals list was cleared just before the handler ran, so this loop sees no
                    // deals left from an earlier bean.
                    for (DiscountModel deal : model.dealsAndDiscounts) DiscountModel.DiscountModelLoader.load(deal.toState(), false); // its products
                }
            }
            // The dialog is dismissed after every bean is applied and before the listener hears,
            // so the listener reads the finished model.
            if (dialog != null && dialog.isShown()) dialog.dismiss();
            // Reports false when no bean was applied, including for a null array.
            if (listener != null) listener.onResult(loaded);
        }
    }
}
