/*
 * Shows a four-page, swipeable picker of industries under a row of page dots, and broadcasts the
 * level_id of the industry the user picks. initData inflates the four page layouts and finds seven
 * radio groups and their buttons in them: two groups on each of the first three pages and one on
 * the fourth. It then hands the pages to the adapter, builds one dot per page and creates the
 * shared Intent. initListener keeps the dots in step with the current page. A pick in any group
 * sets the other six groups to their mRbOther* buttons and then sends the broadcast. initData must
 * run before initListener and before any pick, because the listeners read the group, button and
 * Intent fields that initData assigns.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.IndustryLanguageAdapter;
import com.example.swp.suiyiliao.core.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class IndustryLanguageFragment extends BaseFragment {

    /**
     * Holds the four page views that initData gives it, and each page change repaints the dots in
     * mLltIndicator.
     */
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Receives one ImageView dot per page. The dots are added in initData, and nothing in this
     * class removes them.
     */
    @Bind(R.id.llt_indicator)
    LinearLayout mLltIndicator;
    /**
     * One dot per page, at the same index as its ViewPager position. A dot showing
     * page_shape_normal marks the current page, and page_shape_select marks every other page.
     */
    private ImageView[] mImages;
    /**
     * The four inflated page layouts. initData looks up the radio groups and buttons inside them
     * and adds them to the page list in this order.
     */
    private View pageOne;
    private View pageTwo;
    private View pageThree;
    private View pageFour;
    /**
     * Built once in initData from the page list. It is the only adapter set on mViewPager.
     */
    private IndustryLanguageAdapter mAdapter;
    
    /**
     * Seven groups in all, each with four industry buttons and one mRbOther* button. RadioGroup
     * keeps one button checked within a group, but these are separate groups, so the listeners
     * check the mRbOther* buttons of the other groups to leave only one industry selected across
     * all pages.
     */
    private RadioGroup mRgFirst;
    private RadioButton mRbFinance;
    private RadioButton mRbTourism;
    private RadioButton mRbMediciine;
    private RadioButton mRbPetroleum;
    /**
     * The mRbOther* buttons are found by ids that no listener switch lists as a case, so checking
     * one never sends a broadcast.
     */
    private RadioButton mRbOtherFirst;
    private RadioGroup mRgSecond;
    private RadioButton mRbDigital;
    private RadioButton mRbEnergy;
    private RadioButton mRbMedia;
    private RadioButton mRbMachine;
    private RadioButton mRbOtherSecond;
    private RadioGroup mRgThird;
    private RadioButton mRbArchitecture;
    private RadioButton mRbMetallurgy;
    private RadioButton mRbSport;
    private RadioButton mRbTraffic;
    private RadioButton mRbOtherThird;
    private RadioGroup mRgFour;
    private RadioButton mRbEnergyPower;
    private RadioButton mRbHardwareTool;
    private RadioButton mRbPackagingPrinting;
    private RadioButton mRbAutoParts;
    private RadioButton mRbOtherFour;
    private RadioGroup mRgFive;
    private RadioButton mRbAgriculture;
    private RadioButton mRbArtsCrafts;
    private RadioButton mRbHouseWearFurnishings;
    private RadioButton mRbInstrumentsApparatuses;
    private RadioButton mRbOtherFive;
    private RadioGroup mRgSix;
    private RadioButton mRbRubber;
    private RadioButton mRbClothing;
    private RadioButton mRbFoodstuff;
    private RadioButton mRbCosmetology;
    private RadioButton mRbOtherSix;
    private RadioGroup mRgSeven;
    private RadioButton mRbJewelry;
    private RadioButton mRbRestaurant;
    private RadioButton mRbLighting;
    private RadioButton mRbBlackScienceTechnology;
    private RadioButton mRbOtherSeven;
    /**
     * One Intent is reused for every broadcast. Each pick overwrites the level_id extra and sets
     * the same action again, so only the latest selection is carried.
     */
    private Intent mIntent;

    /**
     * No arguments bundle is set, because building the pages needs no input.
     */
    public static IndustryLanguageFragment newInstance() {
        IndustryLanguageFragment industryLanguageFragment = new IndustryLanguageFragment();
        return industryLanguageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before both super.onCreateView calls below, so both of them work with
        // fragment_industry_language.
        setRootView(R.layout.fragment_industry_language);
        // The two bound fields are filled from the view returned by this first call to
        // super.onCreateView, and the method returns the view from a second call.
        ButterKnife.bind(this, super.onCreateView(inflater,container,savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Left empty. The radio groups live in the page layouts that initData inflates, not in the
     * fragment's root view, so no lookups happen here.
     */
    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {
        // setOnPageChangeListener replaces any listener set earlier. Of the three callbacks, only
        // onPageSelected does any work.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repaints every dot on each page change. For example, with four dots and position
                // 2, only mImages[2] gets page_shape_normal, and dots 0, 1 and 3 get
                // page_shape_select.
                for (int i = 0; i < mImages.length; i++) {
                    // The modulo keeps the index inside the array if position ever reached
                    // mImages.length. With four pages and four dots, position % 4 is just
                    // position.
                    if (i == position%mImages.length){
                        // The same drawable marks the current page at startup in initData, so
                        // changing it here without changing it there would make the first page's
                        // dot disagree with later pages.
                        mImages[i].setImageResource(R.drawable.page_shape_normal);
                    } else {
                        mImages[i].setImageResource(R.drawable.page_shape_select);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 选中某一组的行业时，其余各组切换到各自的“其他”按钮，并广播所选行业的 level_id
        mRgFirst.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Only the four industry ids do anything. Any other checkedId, such as this group's
            // mRbOther* id or -1 after a clear, matches no case and has no effect.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_finance:
                        // Checking an mRbOther* button fires that group's own listener. Its id is
                        // not a case in any switch, so the chain stops there with no extra
                        // broadcast and no loop back into this listener.
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        // Receivers filter on this action string. It is set again on every pick
                        // even though it never changes.
                        mIntent.setAction("com.syl.industry.language");
                        // rb_finance sends "1003". Tourism, medicine and petroleum follow the same
                        // steps with "1004", "1005" and "1006".
                        mIntent.putExtra("level_id", "1003");
                        // getActivity() returns null once the fragment is detached, and the
                        // broadcast reaches every registered receiver whose filter matches the
                        // action.
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_tourism:
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1004");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_medicine:
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1005");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_petroleum:
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1006");
                        getActivity().sendBroadcast(mIntent);
                        break;
                }
            }
        });
        // The second group, also on page one, follows the same pattern. It resets the other six
        // groups, then digital, energy, media and machine send "1007" to "1010".
        mRgSecond.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_digital:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1007");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_energy:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1008");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_media:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1009");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_machine:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010");
                        getActivity().sendBroadcast(mIntent);
                        break;
                }
            }
        });
        // The third group is the first of two on page two. Architecture, metallurgy, sport and
        // traffic send "1011" to "1014" after resetting the six other groups.
        mRgThird.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_architecture:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1011");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_metallurgy:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1012");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_sport:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1013");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_traffic:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1014");
                        getActivity().sendBroadcast(mIntent);
                        break;
                }
            }
        });
        // The fourth group is on page two. Its own mRbOther* button is left alone, and the
        // mRbOther* buttons of groups one to three and five to seven are checked.
        mRgFour.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_energy_power:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1015");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_hardware_tool:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1016");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_packaging_printing:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        // From this button on, every level_id is a seven-digit string that rises
                        // by one per button, up to "1010256" in the last group. The values are
                        // sent as strings, exactly as written.
                        mIntent.putExtra("level_id", "1010243");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_auto_parts:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010244");
                        getActivity().sendBroadcast(mIntent);
                        break;
                }
            }
        });
        // The fifth group is the first on page three. Its four buttons send "1010245" to "1010248"
        // and reset every group except this one.
        mRgFive.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_agriculture:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010245");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_arts_crafts:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010246");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_housewear_furnishings:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010247");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_instruments_apparatuses:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010248");
                        getActivity().sendBroadcast(mIntent);
                        break;
                }
            }
        });
        // The sixth group is the second on page three. Rubber, clothing, foodstuff and cosmetology
        // send "1010249" to "1010252".
        mRgSix.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_rubber:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010249");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_clothing:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010250");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_foodstuff:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010251");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_cosmetology:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSeven.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010252");
                        getActivity().sendBroadcast(mIntent);
                        break;
                }
            }
        });
        // The seventh group is the only one on page four. Jewelry, restaurant, lighting and the
        // last button send "1010253" to "1010256".
        mRgSeven.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_jewelry:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010253");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_restaurant:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010254");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_lighting:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010255");
                        getActivity().sendBroadcast(mIntent);
                        break;
                    case R.id.rb_black_science_technology:
                        mRbOtherFirst.setChecked(true);
                        mRbOtherSecond.setChecked(true);
                        mRbOtherThird.setChecked(true);
                        mRbOtherFour.setChecked(true);
                        mRbOtherFive.setChecked(true);
                        mRbOtherSix.setChecked(true);
                        mIntent.setAction("com.syl.industry.language");
                        mIntent.putExtra("level_id", "1010256");
                        getActivity().sendBroadcast(mIntent);
                        break;
                }
            }
        });
    }

    /**
     * Builds everything the listeners use: the pages, every group and button field, the adapter,
     * the dots and mIntent. The pages come from the activity's inflater rather than a method
     * argument, so getActivity() must be non-null here.
     */
    @Override
    protected void initData() {

        // The order of this list is the page order in the ViewPager and the dot order in mImages.
        List<View> mPages = new ArrayList<>();
        // Inflated with a null parent, so each page starts detached and its root layout attributes
        // are not resolved against any parent at this point.
        pageOne = getActivity().getLayoutInflater().inflate(R.layout.fragment_industry_first, null);
        pageTwo = getActivity().getLayoutInflater().inflate(R.layout.fragment_industry_second, null);
        pageThree = getActivity().getLayoutInflater().inflate(R.layout.fragment_industry_three, null);
        pageFour = getActivity().getLayoutInflater().inflate(R.layout.fragment_industry_four, null);
        // Each lookup searches only inside the page it is called on, so the same id can appear on
        // several pages without clashing.
        mRgFirst = (RadioGroup) pageOne.findViewById(R.id.rg_first);
        mRbFinance = (RadioButton) pageOne.findViewById(R.id.rb_finance);
        mRbTourism = (RadioButton) pageOne.findViewById(R.id.rb_tourism);
        mRbMediciine = (RadioButton) pageOne.findViewById(R.id.rb_medicine);
        mRbPetroleum = (RadioButton) pageOne.findViewById(R.id.rb_petroleum);
        mRbOtherFirst = (RadioButton) pageOne.findViewById(R.id.rb_other_first);
        // The second group and its buttons also come from pageOne, so page one holds two groups.
        mRgSecond = (RadioGroup) pageOne.findViewById(R.id.rg_second);
        mRbDigital = (RadioButton) pageOne.findViewById(R.id.rb_digital);
        mRbEnergy = (RadioButton) pageOne.findViewById(R.id.rb_energy);
        mRbMedia = (RadioButton) pageOne.findViewById(R.id.rb_media);
        mRbMachine = (RadioButton) pageOne.findViewById(R.id.rb_machine);
        mRbOtherSecond = (RadioButton) pageOne.findViewById(R.id.rb_other_second);
        mRgThird = (RadioGroup) pageTwo.findViewById(R.id.rg_third);
        mRbArchitecture = (RadioButton) pageTwo.findViewById(R.id.rb_architecture);
        mRbMetallurgy = (RadioButton) pageTwo.findViewById(R.id.rb_metallurgy);
        mRbSport = (RadioButton) pageTwo.findViewById(R.id.rb_sport);
        mRbTraffic = (RadioButton) pageTwo.findViewById(R.id.rb_traffic);
        mRbOtherThird = (RadioButton) pageTwo.findViewById(R.id.rb_other_third);
        // Page two holds the third and fourth groups.
        mRgFour = (RadioGroup) pageTwo.findViewById(R.id.rg_four);
        mRbEnergyPower = (RadioButton) pageTwo.findViewById(R.id.rb_energy_power);
        mRbHardwareTool = (RadioButton) pageTwo.findViewById(R.id.rb_hardware_tool);
        mRbPackagingPrinting = (RadioButton) pageTwo.findViewById(R.id.rb_packaging_printing);
        mRbAutoParts = (RadioButton) pageTwo.findViewById(R.id.rb_auto_parts);
        // The fourth mRbOther* button is found by rb_page_second, not an rb_other_* id. That id is
        // not a case in any switch either.
        mRbOtherFour = (RadioButton) pageTwo.findViewById(R.id.rb_page_second);
        // Page three reuses ids that appear elsewhere: rb_other_first for mRbOtherFive, rg_second
        // for mRgSix and rb_page_second for mRbOtherSix. Each one resolves within pageThree only.
        mRgFive = (RadioGroup) pageThree.findViewById(R.id.rg_five);
        mRbAgriculture = (RadioButton) pageThree.findViewById(R.id.rb_agriculture);
        mRbArtsCrafts = (RadioButton) pageThree.findViewById(R.id.rb_arts_crafts);
        mRbHouseWearFurnishings = (RadioButton) pageThree.findViewById(R.id.rb_housewear_furnishings);
        mRbInstrumentsApparatuses = (RadioButton) pageThree.findViewById(R.id.rb_instruments_apparatuses);
        mRbOtherFive = (RadioButton) pageThree.findViewById(R.id.rb_other_first);
        mRgSix = (RadioGroup) pageThree.findViewById(R.id.rg_second);
        mRbRubber = (RadioButton) pageThree.findViewById(R.id.rb_rubber);
        mRbClothing = (RadioButton) pageThree.findViewById(R.id.rb_clothing);
        mRbFoodstuff = (RadioButton) pageThree.findViewById(R.id.rb_foodstuff);
        mRbCosmetology= (RadioButton) pageThree.findViewById(R.id.rb_cosmetology);
        mRbOtherSix= (RadioButton) pageThree.findViewById(R.id.rb_page_second);
        // Page four holds only the seventh group, found by rg_first within pageFour.
        mRgSeven = (RadioGroup) pageFour.findViewById(R.id.rg_first);
        mRbJewelry = (RadioButton) pageFour.findViewById(R.id.rb_jewelry);
        mRbRestaurant = (RadioButton) pageFour.findViewById(R.id.rb_restaurant);
        mRbLighting = (RadioButton) pageFour.findViewById(R.id.rb_lighting);
        mRbBlackScienceTechnology = (RadioButton) pageFour.findViewById(R.id.rb_black_science_technology);
        mRbOtherSeven = (RadioButton) pageFour.findViewById(R.id.rb_other_first);
        mPages.add(pageOne);
        mPages.add(pageTwo);
        mPages.add(pageThree);
        mPages.add(pageFour);
        // The adapter gets these exact page instances, so the buttons the listeners hold are the
        // ones the ViewPager shows.
        mAdapter = new IndustryLanguageAdapter(mPages);
        mViewPager.setAdapter(mAdapter);

        // Sized from the page list, so four pages give four dots, and adding a page to the list
        // adds a dot with no other change.
        mImages = new ImageView[mPages.size()];
        for (int i = 0; i < mImages.length; i++) {
            // Each dot is a new ImageView, and mLltIndicator holds it once it is added below.
            ImageView imageView = new ImageView(getActivity());
            // LinearLayout的参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(5, 0, 5, 0);// 小圆点之间的距离
            // The 20 by 20 size and the 5 side margins are raw pixel values passed straight to
            // LayoutParams, not converted from dp.
            imageView.setLayoutParams(params);

            if (i == 0) { // 默认第一个选中
                imageView.setImageResource(R.drawable.page_shape_normal);
            } else {
                imageView.setImageResource(R.drawable.page_shape_select);
            }
            // Stored by index so onPageSelected can repaint the dot that matches the selected
            // position.
            mImages[i] = imageView;
            // 小圆点添加到线性布局里面
            mLltIndicator.addView(imageView);
        }
        // Every listener reuses this instance, so it must exist before the user can check any
        // button.
        mIntent = new Intent();
    }

    /**
     * super.onDestroyView runs first, then unbind sets mViewPager and mLltIndicator to null
     * through the ViewBinder. The page, group, button and dot fields keep their references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
