/*
 * A Robolectric test of the home screen after login and an offline data update, checking each
 * list's size and first titles. It also clicks labels and module tiles and checks which screen
 * opens and what that screen shows. The server is started once per class from the default seed and
 * stopped at the end. The second test skips the offline update and checks only module tiles, which
 * it waits for before clicking by position.
 */
package com.lanbero.operator.home;

import static com.lanbero.operator.TestHost.await;
import static com.lanbero.operator.TestHost.layout;
import static com.lanbero.operator.TestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lanbero.operator.CooperHomeNoMapActivity;
import com.lanbero.operator.DataEntranceActivity;
import com.lanbero.operator.DataEntranceFragment;
import com.lanbero.operator.center.system_data.OfflineDataVM;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.coorperation.RollCallMainActivity;
import com.lanbero.operator.equipment.EquMapActivity;
import com.lanbero.operator.thematic.ThematicMainActivity;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.operator.TestHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ReplacementServer;

/**
 * The home page against the replacement server (on the port of the server setting, the system
 * property solrotra.server) and the local tables that the offline update fills.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomePageTest {

    /**
     * Shared by both tests; started before the first and stopped after the last.
     */
    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the server from the unchanged seed.
        server = TestHost.startServer();
    }

    /**
     * Stops the server after both tests; the null check covers a failed start.
     */
    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void homePageListsTheOrganisationsAppsGroupsMapsEventsAndDevicesAfterTheOfflineUpdate() {
        Cellsystem.login(ApplicationProvider.getApplicationContext(), "admin", "admin123").blockingFirst();
        // Runs every offline update and waits for its last step, so the home lists can load from
        // filled tables.
        new OfflineDataVM().allUpdate().blockingLast();

        CooperHomeNoMapActivity home = Robolectric.buildActivity(CooperHomeNoMapActivity.class).setup().get();
        HomePageFragment fragment = (HomePageFragment) home.getSupportFragmentManager().getFragments().get(0);
        // The app list having one row is taken as the sign that the page has loaded; the other
        // lists are read right after without waiting.
        await(() -> fragment.appAdapter.getItemCount() == 1);
        assertEquals("示例巡检队", fragment.binding.getMyTitle());
        assertEquals("日常巡检", fragment.appAdapter.mDataList.get(0).appName);
        assertEquals(1, fragment.groupAdapter.getItemCount());
        assertEquals("巡检一组", fragment.groupAdapter.mDataList.get(0).title);
        assertEquals(1, fragment.mapAdapter.getItemCount());
        assertEquals(1, fragment.eventAdapter.getItemCount());
        assertEquals(1, fragment.deviceAdapter.getItemCount());
        assertEquals("一号终端", fragment.deviceAdapter.mDataList.get(0).title);
        // The module grid has eight tiles; the second test reads tiles 1 and 6 of the same grid.
        assertEquals(8, fragment.moduleAdapter.getItemCount());

        // The "more map" label opens the thematic maps; the data tile opens the data entrance.
        fragment.binding.labelMoreMap.performClick();
        start(home, ThematicMainActivity.class);
        RecyclerView modules = fragment.binding.layoutModule;
        // The grid is laid out so its view holders exist before a tile is clicked.
        layout(modules);
        assertEquals("离线数据", fragment.moduleAdapter.mDataList.get(0).moduleName);
        modules.findViewHolderForAdapterPosition(0).itemView.performClick();
        DataEntranceActivity data = start(home, DataEntranceActivity.class);
        DataEntranceFragment tiles = (DataEntranceFragment) data.getSupportFragmentManager().getFragments().get(0);
        // The data entrance screen's first list found in its view tree has five tiles; its adapter
        // is a ModuleAdapter.
        assertEquals(5, ((ModuleAdapter) firstList(tiles.getView()).getAdapter()).getItemCount());
    }

    @Test
    public void equipmentAndCooperationTilesOpenTheirScreens() {
        Cellsystem.login(ApplicationProvider.getApplicationContext(), "admin", "admin123").blockingFirst();
        CooperHomeNoMapActivity home = Robolectric.buildActivity(CooperHomeNoMapActivity.class).setup().get();
        HomePageFragment fragment = (HomePageFragment) home.getSupportFragmentManager().getFragments().get(0);
        // Without the offline update only the module grid is awaited; its eight tiles do not
        // depend on the tables.
        await(() -> fragment.moduleAdapter.getItemCount() == 8);
        RecyclerView modules = fragment.binding.layoutModule;
        layout(modules);

        assertEquals("设备", fragment.moduleAdapter.mDataList.get(1).moduleName);
        modules.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The equipment screen is checked only by having its map view.
        assertNotNull(start(home, EquMapActivity.class).findViewById(R.id.amap));

        assertEquals("协同点名", fragment.moduleAdapter.mDataList.get(6).moduleName);
        modules.findViewHolderForAdapterPosition(6).itemView.performClick();
        // The roll call screen is checked only by having its originate list.
        assertNotNull(start(home, RollCallMainActivity.class).findViewById(R.id.recycleview_originate));
    }

    /**
     * Depth-first search for the first RecyclerView, the view itself included; returns null when
     * the tree holds none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = firstList(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
