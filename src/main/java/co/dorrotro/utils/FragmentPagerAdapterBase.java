/*
 * Pager adapter whose defaults report zero pages and return null for every item, page title and
 * page image URL; subclasses override these methods to supply real pages.
 */
package co.dorrotro.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentPagerAdapterBase extends androidx.fragment.app.FragmentPagerAdapter {

    public FragmentPagerAdapterBase(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {

        return null;
    }

    @Override
    public int getCount() {
       
        return 0;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public String getPageImageUrl(int position) {
        return null;
    }
}
