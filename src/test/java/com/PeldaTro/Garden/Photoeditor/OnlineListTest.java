package com.PeldaTro.Garden.Photoeditor;

import static com.PeldaTro.Garden.Photoeditor.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;


import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlineListTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetState();
        server = TestSupport.startServer(RuntimeEnvironment.getApplication(), TestSupport.CATALOGUE, 0);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void startShowsFirstPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertNotNull(list.getChildAt(0));
    }
}
