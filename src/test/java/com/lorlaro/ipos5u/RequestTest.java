/*
 * Runs cdbrequest and cimknetcommjob against a MobileServer started over a temporary folder that
 * holds two database folders, then checks what reaches the caller. Each test starts from a clean
 * process, opens main for an activity BA, and points mappconfig._srv_port at the server, so
 * requests that name only the host reach it. Callbacks are recorded as sub names by
 * TestHost.Caller, and TestHost.waitFor pumps the main looper while the request threads run.
 * Failures are checked through the toast or alert they show and through an empty list of subs.
 */
package com.lorlaro.ipos5u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;
import mobileserver.MobileServer;

/** Requests to the mobile server stand-in, over HTTP (LOCAL) and the websocket (CLOUD). */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    /**
     * The list the server must answer with: the two folders made in setUp, in name order, though
     * toko2 is created first.
     */
    private static final String DATABASES = "[\"toko1\",\"toko2\"]";
    /**
     * The exact toast text shown on an HTTP failure; the tests compare it character for character.
     */
    private static final String HTTP_ERROR = "Http Error : Gagal koneksi ke Mobile Server, cek kembali IP address atau koneksi jaringan anda.";
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    /**
     * Started in each setUp and stopped in tearDown, so each test gets its own server and port.
     */
    private MobileServer server;
    private BA activity;
    /**
     * Shared by all requests in a test; tests clear its subs between steps, so that only the
     * newest callback is checked.
     */
    private final TestHost.Caller caller = new TestHost.Caller();

    @Before
    public void setUp() throws Exception {
        TestHost.newProcess();
        activity = TestHost.activityBA(TestHost.startApp());
        data.newFolder("toko2");
        data.newFolder("toko1");
        // Port 0 lets the server pick a free port; _srv_port is then set to that port, so requests
        // that give a bare host go there.
        server = new MobileServer(0, data.getRoot());
        mappconfig._srv_port = server.getPort();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Answers a port that was free a moment ago and is closed again on return, so connecting to it
     * is expected to be refused.
     */
    private static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Starts a dbList request with the given host and mode; the answer arrives later as
     * dbList_RequestOk on the caller.
     */
    private cdbrequest requestDbList(String host, String mode) throws Exception {
        cdbrequest request = new cdbrequest();
        request._initialize(activity, caller);
        request._requestdblist("dbList", host, mode);
        return request;
    }

    /**
     * The job's event name is net, so its callback arrives as net_JobDone.
     */
    private cimknetcommjob job(String conType) throws Exception {
        cimknetcommjob job = new cimknetcommjob();
        job._initialize(activity, "net", conType, caller);
        return job;
    }

    /**
     * Waits for the first callback, then checks four things: it is the only one, it carries this
     * request and the database list, and the progress dialog has closed.
     */
    private void assertDbListReturned(cdbrequest request) throws Exception {
        TestHost.waitFor(() -> !caller.subs.isEmpty());
        assertEquals(List.of("dbList_RequestOk"), caller.subs);
        assertSame(request, caller.argument);
        assertEquals(DATABASES, request._response);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dbListOverHttpForTheServerAndTheCloudType() throws Exception {
        // With the server app type a LOCAL request gives only the host; with the cloud type the
        // host carries the port, and the answer must be the same.
        assertDbListReturned(requestDbList("127.0.0.1", "LOCAL"));
        caller.subs.clear();
        mappconfig._appsettings.AppType = BA.NumberToString(mappconfig._app_type_cloud);
        assertDbListReturned(requestDbList("127.0.0.1:" + server.getPort(), "LOCAL"));
    }

    @Test
    public void sendRequestOverHttpHandsTheAnswerToJobDone() throws Exception {
        cimknetcommjob silent = job("LOCAL");
        // A silent job shows no progress dialog, but it still calls back.
        silent._setsilent(true);
        // The action is sent Base64-encoded, as msecurity._init_act_req produces it for the server
        // type.
        silent._sendrequest("127.0.0.1", "silentJob", msecurity._init_act_req(activity, "listdb"), "", "");
        assertNull(ShadowDialog.getLatestDialog());
        TestHost.waitFor(() -> !caller.subs.isEmpty());

        caller.subs.clear();
        cimknetcommjob job = job("LOCAL");
        job._sendrequest("127.0.0.1", "dbJob", msecurity._init_act_req(activity, "listdb"), "", "t1");
        // A job that is not silent shows its progress dialog while the request runs and closes it
        // once the answer arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestHost.waitFor(() -> !caller.subs.isEmpty());
        assertEquals(List.of("net_JobDone"), caller.subs);
        assertSame(job, caller.argument);
        assertEquals("dbJob", job._jobname);
        assertEquals(DATABASES, job._response);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void getImageUrlHandsTheDecodedImageToJobDone() throws Exception {
        // A CLOUD job's image request must open no dialog, and the later check for exactly one
        // callback means it must call nothing back either.
        job("CLOUD")._getimageurl("http://127.0.0.1:" + server.getPort() + "/", "item 1.png");
        assertNull(ShadowDialog.getLatestDialog());
        // The app's 48 by 48 icon is copied into the served folder under a file name that has a
        // space in it.
        Files.copy(Paths.get("src/main/res/drawable/icon.png"), data.getRoot().toPath().resolve("item 1.png"));
        cimknetcommjob job = job("LOCAL");
        job._getimageurl("http://127.0.0.1:" + server.getPort() + "/", "item 1.png");
        TestHost.waitFor(() -> !caller.subs.isEmpty());
        assertEquals(List.of("net_JobDone"), caller.subs);
        // Image requests report the fixed job name GetImageUrl, not a name from the caller.
        assertEquals("GetImageUrl", job._jobname);
        assertEquals(48, job._bitmap.getObject().getWidth());
        assertEquals(48, job._bitmap.getObject().getHeight());
    }

    @Test
    public void httpFailuresShowAToastAndCallNothingBack() throws Exception {
        // An unknown mode sends nothing and shows nothing, so the toast count reaches only 1 after
        // the closed-port request.
        requestDbList("127.0.0.1", "OTHER");
        mappconfig._srv_port = closedPort();
        requestDbList("127.0.0.1", "LOCAL");
        TestHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(HTTP_ERROR, ShadowToast.getTextOfLatestToast());

        mappconfig._srv_port = server.getPort();
        // An action the server does not know also fails, and it shows the same toast text as a
        // refused connection.
        job("LOCAL")._sendrequest("127.0.0.1", "badJob", msecurity._init_act_req(activity, "nothing"), "", "");
        TestHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(HTTP_ERROR, ShadowToast.getTextOfLatestToast());
        // No failure in this test calls back to the caller.
        assertEquals(List.of(), caller.subs);
    }

    @Test
    public void dbListOverTheWebsocketClosesIt() throws Exception {
        // In CLOUD mode the request goes over the websocket, which is closed once the list has
        // arrived.
        cdbrequest request = requestDbList("127.0.0.1:" + server.getPort(), "CLOUD");
        assertDbListReturned(request);
        TestHost.waitFor(() -> request._websocket._client.isClosed());
    }

    @Test
    public void sendRequestOverTheWebsocketHandsTheAnswerToJobDone() throws Exception {
        cimknetcommjob job = job("CLOUD");
        job._sendrequest("127.0.0.1:" + server.getPort(), "dbJob", msecurity._init_act_req(activity, "listdb"), "", "t1");
        TestHost.waitFor(() -> !caller.subs.isEmpty());
        assertEquals(List.of("net_JobDone"), caller.subs);
        assertEquals("dbJob", job._jobname);
        assertEquals(DATABASES, job._response);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        caller.subs.clear();
        // The same job can send again, and the second answer arrives with the new job name.
        job._sendrequest("127.0.0.1:" + server.getPort(), "dbJob2", msecurity._init_act_req(activity, "listdb"), "", "t1");
        TestHost.waitFor(() -> !caller.subs.isEmpty());
        assertEquals("dbJob2", job._jobname);
    }

    @Test
    public void aWebsocketHostWhereNothingListensShowsGagal() throws Exception {
        cdbrequest request = requestDbList("127.0.0.1:" + closedPort(), "CLOUD");
        // Waits until the progress dialog has been replaced by another dialog, the failure alert.
        TestHost.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        // The alert is titled Gagal, and its message carries the connection error text.
        assertEquals("Gagal", shadowOf(box).getTitle().toString());
        assertTrue(shadowOf(box).getMessage().toString().contains("Connection refused"));
        assertEquals(List.of(), caller.subs);

        // After a failure, the same request object can retry against a listening host and succeed.
        request._requestdblist("dbList", "127.0.0.1:" + server.getPort(), "CLOUD");
        assertDbListReturned(request);
    }
}
