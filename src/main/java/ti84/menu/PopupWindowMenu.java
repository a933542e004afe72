/*
 * Shows a full-width popup of menu categories as tabs in a ViewPager, each page holding a
 * RecyclerView list of that category's items. A tap on an item sends the item's value to the
 * MenuActionListener and closes the popup, while a detail request goes to MenuDetailController and
 * leaves it open. The starting tab is initialTab when it is in range; otherwise, if restoreLastTab
 * is set, it is the tab whose title matches the title saved in default shared preferences, and
 * every later page change saves the new title there. showAsDropDown registers the popup as a
 * lifecycle observer so that ON_PAUSE dismisses it, and dismiss unregisters it.
 */
package ti84.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltavik.common.util.AppConfig;
import com.soltavik.common.util.UiScale;
import com.google.android.material.tabs.TabLayout;
import com.solriria.calc.casio.business.R;

import java.util.ArrayList;

import casio.calc.menu.MenuActionListener;
import casio.ui.view.ViewUtils;
import ti84.menu.adapter.MenuItemAdapter;
import ti84.menu.detail.MenuDetailController;
import ti84.menu.model.MenuCategory;
import ti84.menu.model.MenuItem;

public class PopupWindowMenu extends PopupWindow implements LifecycleObserver {
    private final AppCompatActivity activity;
    /**
     * Zero-based tab index. A negative or out-of-range value means the restore rule decides
     * instead.
     */
    private final int initialTab;
    private MenuActionListener listener;
    private ArrayList<MenuCategory> tabItems;
    private MenuDetailController tabController;
    private boolean restoreLastTab;

    public PopupWindowMenu(AppCompatActivity activity,
                           MenuActionListener listener, ArrayList<MenuCategory> tabItems,
                           boolean restoreLastTab, int initialTab) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.tabItems = tabItems;
        this.restoreLastTab = restoreLastTab;
        this.initialTab = initialTab;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is 400 dp converted to pixels for the device's density.
        setHeight(UiScale.dpToPx(activity, 400));
        setFocusable(true);
        // Together with focusable, this lets a touch outside the popup close it.
        setOutsideTouchable(true);
        View view = inflateLayout(activity);
        setContentView(view);
        setupContent(view);
    }

    private View inflateLayout(Context context) {
        LayoutInflater inflater = ViewUtils.getInflater(context);
        // With no parent, the view is sized by the popup instead of a container.
        return inflater.inflate(R.layout.fragment_ti84_menus, null, false);
    }

    private void setupContent(final View view) {
        final ViewFlipper viewFlipper = (ViewFlipper) view.findViewById(R.id.view_flipper);
        viewFlipper.setDisplayedChild(0);

        tabController = new MenuDetailController(getContext());
        // The controller is attached to the root view before any detail request can reach it.
        tabController.attach(view);

        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        final TabPagerAdapter adapter = new TabPagerAdapter(getContext(), tabItems);
        // This must come before setAdapter, because instantiateItem hands the current itemListener
        // to each page's MenuItemAdapter when the page is built, and pages built earlier would
        // keep a null listener.
        adapter.setItemListener(new OnMenuItemListener() {
            @Override
            public void onItemClick(MenuItem item, View view) {
                try {
                    listener.onMenuAction(view, item.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }

            @Override
            public void onItemDetail(MenuItem item, View view) {
                tabController.showDetail(item);
            }
        });
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        // With three categories, initialTab 1 opens the second tab. With initialTab -1 or 3, the
        // saved title is tried if restoreLastTab is set; otherwise the pager stays on tab 0.
        if (initialTab >= 0 && initialTab < adapter.getCount()) {
            viewPager.setCurrentItem(initialTab);
        } else if (restoreLastTab) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            // The stored value is a tab title, and the first tab with an equal title wins. If no
            // tab matches, the pager stays on the first tab.
            String lastTitle = preferences.getString("TabMenuFragment.KEY_LAST_SELECTED_PAGE_INDEX", "");
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence pageTitle = adapter.getPageTitle(i);
                if (pageTitle != null) {
                    if (pageTitle.equals(lastTitle)) {
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        }

        // The listener is added after the initial setCurrentItem, so choosing the starting tab
        // does not overwrite the saved title; only later page changes are recorded.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                CharSequence pageTitle = adapter.getPageTitle(position);
                if (pageTitle != null) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                    // apply stores the title without blocking the UI thread.
                    preferences.edit().putString("TabMenuFragment.KEY_LAST_SELECTED_PAGE_INDEX", pageTitle.toString()).apply();
                }
            }
        });
    }

    public Context getContext() {
        return activity;
    }

    @Override
    public void dismiss() {
        // The observer is removed before closing, so an item tap followed by a pause does not
        // dismiss twice through the lifecycle.
        activity.getLifecycle().removeObserver(this);
        super.dismiss();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (AppConfig.DEBUG) {
            AppConfig.log("PopupWindowMenu", "onPause() called");
        }
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Only popups opened through this method are closed on pause; other show methods do not
        // register the observer.
        activity.getLifecycle().addObserver(this);
    }

    /**
     * One page per category. Each page's root view is also the key object the pager tracks.
     */
    private static class TabPagerAdapter extends PagerAdapter {
        private final ArrayList<MenuCategory> items;
        private final Context context;
        private OnMenuItemListener itemListener;

        TabPagerAdapter(Context context, ArrayList<MenuCategory> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MenuCategory tab = items.get(position);
            LayoutInflater layoutInflater = ViewUtils.getInflater(context);
            View view = layoutInflater.inflate(R.layout.jqrpeklcdsaftrwxdcskvqgfigpelmbnvomjddf_ondociznonzep, container, false);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_item_view);
            ViewCompat.setNestedScrollingEnabled(recyclerView, true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
            // Each page gets its own item adapter built from that category.
            final MenuItemAdapter tabAdapter = new MenuItemAdapter(context, tab);
            tabAdapter.setListener(itemListener);
            recyclerView.setAdapter(tabAdapter);
            // The pager expects instantiateItem to add the view itself. The returned key is
            // matched by identity in isViewFromObject.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view, so removing it undoes the addView done in instantiateItem.
            container.removeView((View) object);
        }

        public void setItemListener(OnMenuItemListener itemListener) {
            this.itemListener = itemListener;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getTitle();
        }
    }
}
