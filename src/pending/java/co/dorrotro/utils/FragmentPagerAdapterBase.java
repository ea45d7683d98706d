package co.dorrotro.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentPagerAdapterBase extends androidx.fragment.app.E_2 {

    public FragmentPagerAdapterBase(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment l(int position) {

        return null;
    }

    @Override
    public int c() {
       
        return 0;
    }

    public String getPageTitle(int position) {
        return null;
    }
}
