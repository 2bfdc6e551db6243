/*
 * Supplies the 26 pages of a FragmentPagerAdapter, each a CatalogFragment whose arguments carry a
 * category key string and a number, with tab titles taken from string resources in a fixed order.
 * When the pager asks getItem for a page, the new fragment is also stored in the fragments list so
 * getFragment can return it. The list slot is shifted from the page position: page 0 goes to slot
 * 25 and every other page p to slot p-1. Until a page is created, its slot holds the single
 * placeholder CatalogFragment made in the constructor.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.gallery.CatalogFragment;

import java.util.ArrayList;

public class CategoryPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private String[] categoryNames;
    /**
     * Indexed by slot, not by page position; see getItem for the mapping. It is package-visible,
     * so classes in this package can read or replace entries directly.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Titles are read once here into categoryNames, so later resource changes do not reach an
     * existing adapter.
     */
    public CategoryPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;


        // Placeholder entries, replaced as getItem creates each page
        Fragment fragment = new CatalogFragment();
        // The one CatalogFragment above fills all 26 slots, so any uncreated slot returns that
        // shared object. The 26 must match the size of categoryNames and the cases 0 to 25 in
        // getItem; a shorter list would make fragments.set throw IndexOutOfBoundsException.
        for (int i = 0; i < 26; i++) {
            fragments.add(fragment);
        }
        // Index i is the title of page i. The resource numbers do not follow page order; for
        // example, page 1 is cat9 and page 11 is cat1.
        categoryNames = new String[26];
        categoryNames[0] = context.getResources().getString(R.string.cat26);
        categoryNames[1] = context.getResources().getString(R.string.cat9);
        categoryNames[2] = context.getResources().getString(R.string.cat4);
        categoryNames[3] = context.getResources().getString(R.string.cat3);
        categoryNames[4] = context.getResources().getString(R.string.cat14);
        categoryNames[5] = context.getResources().getString(R.string.cat5);
        categoryNames[6] = context.getResources().getString(R.string.cat6);
        categoryNames[7] = context.getResources().getString(R.string.cat25);
        categoryNames[8] = context.getResources().getString(R.string.cat15);
        categoryNames[9] = context.getResources().getString(R.string.cat7);
        categoryNames[10] = context.getResources().getString(R.string.cat8);
        categoryNames[11] = context.getResources().getString(R.string.cat1);
        categoryNames[12] = context.getResources().getString(R.string.cat10);
        categoryNames[13] = context.getResources().getString(R.string.cat19);
        categoryNames[14] = context.getResources().getString(R.string.cat23);
        categoryNames[15] = context.getResources().getString(R.string.cat11);
        categoryNames[16] = context.getResources().getString(R.string.cat12);
        categoryNames[17] = context.getResources().getString(R.string.cat13);
        categoryNames[18] = context.getResources().getString(R.string.cat2);
        categoryNames[19] = context.getResources().getString(R.string.cat16);
        categoryNames[20] = context.getResources().getString(R.string.cat17);
        categoryNames[21] = context.getResources().getString(R.string.cat18);
        categoryNames[22] = context.getResources().getString(R.string.cat20);
        categoryNames[23] = context.getResources().getString(R.string.cat21);
        categoryNames[24] = context.getResources().getString(R.string.cat22);
        categoryNames[25] = context.getResources().getString(R.string.cat24);
    }

    /**
     * Returns the fragment in slot pos, not page pos: getFragment(0) gives page 1's fragment, and
     * page 0's fragment is at 25. A pos outside 0 to 25 throws, and a slot whose page was never
     * created returns the shared placeholder.
     */
    public Fragment getFragment(int pos) {
        return fragments.get(pos);
    }

    @Override
    public int getCount() {
        // Always 26, taken from the title array, so adding a page means growing the array, the
        // list and the switch together.
        return categoryNames.length;
    }

    /**
     * FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
     * page. A page the manager already has or restores skips this method, and its slot keeps
     * whatever it held before.
     */
    @Override
    public Fragment getItem(int position) {

        // A fresh Bundle per call, so no two pages share arguments; it is simply dropped on the
        // default branch.
        Bundle bundle = new Bundle();
        Fragment fragment;
        switch (position) {
            // Page 0 is stored in the last slot, 25, which no other page uses.
            case 0:
                fragment = new CatalogFragment();
                // The cataName values are lowercase keys, and each appears once across the 26
                // cases.
                bundle.putString("cataName", "shape");
                // "pos" equals the number in the page title's catN resource, except on pages 0
                // (cat26, shapes) and 7 (cat25, text), which pass 25 (sh) and 26 (text_).
                bundle.putInt("pos", 25);
                // setArguments must run before the fragment is added to a manager, which is why it
                // happens here, before the fragment is returned.
                fragment.setArguments(bundle);
                fragments.set(25, fragment);
                return fragment;
            // From page 1 on, each page p is stored in slot p-1, so this cir page sits in slot 0.
            case 1:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "cir");
                bundle.putInt("pos", 9);
                fragment.setArguments(bundle);
                fragments.set(0, fragment);
                return fragment;
            case 2:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "lef");
                bundle.putInt("pos", 4);
                fragment.setArguments(bundle);
                fragments.set(1, fragment);
                return fragment;
            case 3:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "social");
                bundle.putInt("pos", 3);
                fragment.setArguments(bundle);
                fragments.set(2, fragment);
                return fragment;
            case 4:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "party");
                bundle.putInt("pos", 14);
                fragment.setArguments(bundle);
                fragments.set(3, fragment);
                return fragment;
            case 5:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "corp");
                bundle.putInt("pos", 5);
                fragment.setArguments(bundle);
                fragments.set(4, fragment);
                return fragment;
            case 6:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "pro");
                bundle.putInt("pos", 6);
                fragment.setArguments(bundle);
                fragments.set(5, fragment);
                return fragment;

            // Only pos departs from the pattern here; the page still follows the p-1 rule and
            // lands in slot 6.
            case 7:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "text");
                bundle.putInt("pos", 26);
                fragment.setArguments(bundle);
                fragments.set(6, fragment);
                return fragment;

            case 8:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "ngo");
                bundle.putInt("pos", 15);
                fragment.setArguments(bundle);
                fragments.set(7, fragment);
                return fragment;

            case 9:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "sport");
                bundle.putInt("pos", 7);
                fragment.setArguments(bundle);
                fragments.set(8, fragment);
                return fragment;
            case 10:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "rest");
                bundle.putInt("pos", 8);
                fragment.setArguments(bundle);
                fragments.set(9, fragment);
                return fragment;
            case 11:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "cam");
                // Page 11 passes pos 1, the smallest value. Across all 26 cases the pos values
                // cover 1 to 26 with none repeated.
                bundle.putInt("pos", 1);
                fragment.setArguments(bundle);
                fragments.set(10, fragment);
                return fragment;
            case 12:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "squre");
                bundle.putInt("pos", 10);
                fragment.setArguments(bundle);
                fragments.set(11, fragment);
                return fragment;
            // Page 13 shows that pos and slot are unrelated: its title is cat19, pos is 19, and
            // its slot is 12.
            case 13:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "star");
                bundle.putInt("pos", 19);
                fragment.setArguments(bundle);
                fragments.set(12, fragment);
                return fragment;
            case 14:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "toys");
                bundle.putInt("pos", 23);
                fragment.setArguments(bundle);
                fragments.set(13, fragment);
                return fragment;
            case 15:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "butter");
                bundle.putInt("pos", 11);
                fragment.setArguments(bundle);
                fragments.set(14, fragment);
                return fragment;
            case 16:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "cars");
                bundle.putInt("pos", 12);
                fragment.setArguments(bundle);
                fragments.set(15, fragment);
                return fragment;
            case 17:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "music");
                bundle.putInt("pos", 13);
                fragment.setArguments(bundle);
                fragments.set(16, fragment);
                return fragment;
            case 18:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "vid");
                bundle.putInt("pos", 2);
                fragment.setArguments(bundle);
                fragments.set(17, fragment);
                return fragment;
            case 19:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "festi");
                bundle.putInt("pos", 16);
                fragment.setArguments(bundle);
                fragments.set(18, fragment);
                return fragment;
            case 20:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "tattoo");
                bundle.putInt("pos", 17);
                fragment.setArguments(bundle);
                fragments.set(19, fragment);
                return fragment;
            case 21:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "flower");
                bundle.putInt("pos", 18);
                fragment.setArguments(bundle);
                fragments.set(20, fragment);
                return fragment;
            case 22:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "heart");
                bundle.putInt("pos", 20);
                fragment.setArguments(bundle);
                fragments.set(21, fragment);
                return fragment;
            case 23:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "hallow");
                bundle.putInt("pos", 21);
                fragment.setArguments(bundle);
                fragments.set(22, fragment);
                return fragment;
            case 24:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "holi");
                bundle.putInt("pos", 22);
                fragment.setArguments(bundle);
                fragments.set(23, fragment);
                return fragment;
            // Page 25 goes to slot 24, the last of the p-1 slots, leaving slot 25 for page 0.
            case 25:
                fragment = new CatalogFragment();
                bundle.putString("cataName", "animals");
                bundle.putInt("pos", 24);
                fragment.setArguments(bundle);
                fragments.set(24, fragment);
                return fragment;
            // Any position outside 0 to 25 gets null, and nothing is stored in the list.
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No range check: a position outside 0 to 25 throws ArrayIndexOutOfBoundsException.
        return categoryNames[position];
    }
}
