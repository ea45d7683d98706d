/*
 * A Runnable dispatched on kind. Kind 0 reports the activity to Segment. Kind 1 runs a locale sync
 * on API 33 and later, guarded by the enabled state of a component, and then sets h.f_2.f. Kind 2
 * comes from the second constructor.
 */
package co.dorrotro.analytics;

import F.h_2;

import N.p_2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class TaskRunnable implements Runnable {
  public final int kind;
  public final Object context;

  public TaskRunnable(Context context, int kind) {
    this.kind = kind;
    this.context = context;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 1: {
        Context context = (Context) this.context;
        // The locale sync below runs only on API 33 and later, but h.f_2.f is set on every
        // version.
        if (Build.VERSION.SDK_INT >= 33) {
          ComponentName componentName = new ComponentName(
              context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
          PackageManager packageManager = context.getPackageManager();
          if (packageManager.getComponentEnabledSetting(componentName)
              != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            // Searches the live delegates for a context. Collected references and delegates
            // without a context are skipped, and the first context found supplies its locale
            // service. If there is none, N.g_2.b is used.
            N.g_2 locales;
            findLocales:
            {
              if (Build.VERSION.SDK_INT >= 33) {
                Iterator<WeakReference<h.f_2>> delegates = h.f_2.g_4.iterator();
                while (true) {
                  Object localeManager;
                  if (delegates.hasNext()) {
                    h.f_2 appDelegate = delegates.next().get();
                    if (appDelegate == null) {
                      continue;
                    }

                    Context context1 = appDelegate.f();
                    if (context1 == null) {
                      continue;
                    }

                    localeManager = context1.getSystemService("locale");
                  } else {
                    localeManager = null;
                  }

                  if (localeManager != null) {
                    LocaleList systemLocales = h.f_2.b_2.a(localeManager);
                    locales = new N.g_2(new p_2(systemLocales));
                    break findLocales;
                  }
                  // Reached when the iterator is exhausted or the first usable context returns no
                  // locale service, and then falls through to N.g_2.b.
                  break;
                }

                locales = N.g_2.b;
              } else {
                locales = h.f_2.c;
                if (locales == null) {
                  locales = N.g_2.b;
                }
              }
            }

            // Only when the found list is empty is the tag from h_2.b passed to the locale service
            // through h.f_2.b_2.b.
            if (locales.a.isEmpty()) {
              String tag = h_2.b(context);
              Object localeManager = context.getSystemService("locale");
              if (localeManager != null) {
                h.f_2.b_2.b(localeManager, h.f_2.a_2.a(tag));
              }
            }

            // DONT_KILL_APP keeps the process running while the component state changes.
            packageManager.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
          }
        }

        // Set whether or not the sync ran.
        h.f_2.f = true;
        break;
      }
      case 0:
        Segment.trackActivity((Activity) this.context);
        break;
      default:
        ((z5.k_2.b_2) this.context).getClass();
        throw null;
    }
  }

  /**
   * Sets kind to 2 and keeps listener as context.
   */
  public TaskRunnable(z5.k_2.b_2 listener, D5.i_2 source) {
    this.kind = 2;
    this.context = listener;
  }
}
