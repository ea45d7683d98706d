/*
 * Kotlin no-argument function that looks up the category for a stored title in the ServicesModel
 * singleton and posts a BasketInitTask built from it to the worker's main thread. Any exception
 * from the lookup or the posting is caught, and the call still returns Unit.
 */
package co.dorrotro.utils;

import android.content.Context;

import co.dorrotro.fragments.BasketInitTask;
import co.dorrotro.ui.model.ServicesModel;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CategoryLookupTask implements Function0 {
    public final String title;
    public final Worker worker;
    public final Context context;


    public CategoryLookupTask(String title, Worker worker, Context context) {
        this.title = title;
        this.worker = worker;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        String title = this.title;
        Worker worker = this.worker;
        Context context = this.context;
        try {
            Result.Companion companion = Result.Companion;
            // The category lookup runs on the calling thread; only the BasketInitTask is handed to
            // the main thread.
            worker.executeInMainThread(new BasketInitTask(1, ServicesModel.instance().getCategoryForTitle(title), context));
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
