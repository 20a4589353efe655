/*
 * Runs an Android service that receives Firebase Cloud Messaging data and turns each message into
 * a status-bar notification. A broadcast receiver forwards intents to the service. onCreate builds
 * the shared processBA once per process and registers the underscore-prefixed handler methods.
 * onStartCommand then routes the intent through handleStart to _service_start. There it goes to
 * the static firebaseMessage wrapper, which _service_create must initialize first. Handlers are
 * found by name and raised through processBA, and _fm_messagearrived builds the notification from
 * the message's data map.
 */
package com.lorlaro.ipos5u;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class firebasemessaging extends Service {
	/**
	 * Receives broadcasts and starts the service with them; the service itself handles the
	 * message.
	 */
	public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
			// The incoming intent rides along as an extra so handleStart can get it back. A null
			// intent starts the service without that extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Points at the live instance from onCreate until onDestroy clears it.
     */
    static firebasemessaging mostCurrent;
	/**
	 * Static, so it outlives single service instances; onCreate builds it only while it is still
	 * null.
	 */
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
     /**
      * Static wrapper shared by the handlers below; it is created in _process_globals and
      * initialized in _service_create, and must not be used before both.
      */
     public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper firebaseMessage = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These module references start null; of them, only _main is read in this class, to pick the
 * activity that a notification tap opens.
 */
public com.lorlaro.ipos5u.main _main = null;
public com.lorlaro.ipos5u.mappconfig _mappconfig = null;
public com.lorlaro.ipos5u.atvmenu _atvmenu = null;
public com.lorlaro.ipos5u.atvlogin _atvlogin = null;
public com.lorlaro.ipos5u.mdbutils _mdbutils = null;
public com.lorlaro.ipos5u.mmenusub _mmenusub = null;
public com.lorlaro.ipos5u.atvmenusub _atvmenusub = null;
public com.lorlaro.ipos5u.atvbeliae _atvbeliae = null;
public com.lorlaro.ipos5u.atvlapbeliharian _atvlapbeliharian = null;
public com.lorlaro.ipos5u.atvjualreturae _atvjualreturae = null;
public com.lorlaro.ipos5u.atvjual _atvjual = null;
public com.lorlaro.ipos5u.atvjualae _atvjualae = null;
public com.lorlaro.ipos5u.atvjualpesananae _atvjualpesananae = null;
public com.lorlaro.ipos5u.atvkasirae _atvkasirae = null;
public com.lorlaro.ipos5u.atvakunkaskeluar _atvakunkaskeluar = null;
public com.lorlaro.ipos5u.atvkasir _atvkasir = null;
public com.lorlaro.ipos5u.atvbelireturae _atvbelireturae = null;
public com.lorlaro.ipos5u.atvmasterpelangganae _atvmasterpelangganae = null;
public com.lorlaro.ipos5u.atvmasterpelanggan _atvmasterpelanggan = null;
public com.lorlaro.ipos5u.miposutils _miposutils = null;
public com.lorlaro.ipos5u.atvserverae _atvserverae = null;
public com.lorlaro.ipos5u.atvmasteritem _atvmasteritem = null;
public com.lorlaro.ipos5u.atvmenusub2 _atvmenusub2 = null;
public com.lorlaro.ipos5u.atvbelipesananae _atvbelipesananae = null;
public com.lorlaro.ipos5u.httputils2service _httputils2service = null;
public com.lorlaro.ipos5u.atvjualpesanan _atvjualpesanan = null;
public com.lorlaro.ipos5u.atvakundataperkiraansub _atvakundataperkiraansub = null;
public com.lorlaro.ipos5u.mutils _mutils = null;
public com.lorlaro.ipos5u.atvmasteritemretur _atvmasteritemretur = null;
public com.lorlaro.ipos5u.atvmobileprinter _atvmobileprinter = null;
public com.lorlaro.ipos5u.atvakunkasmasukae _atvakunkasmasukae = null;
public com.lorlaro.ipos5u.atvbeliretur _atvbeliretur = null;
public com.lorlaro.ipos5u.atvmastersatuan _atvmastersatuan = null;
public com.lorlaro.ipos5u.atvlapitemkartustok _atvlapitemkartustok = null;
public com.lorlaro.ipos5u.atvbayarhutangae _atvbayarhutangae = null;
public com.lorlaro.ipos5u.msecurity _msecurity = null;
public com.lorlaro.ipos5u.atvlapneraca _atvlapneraca = null;
public com.lorlaro.ipos5u.atvbeli _atvbeli = null;
public com.lorlaro.ipos5u.atvlapjualitemretur _atvlapjualitemretur = null;
public com.lorlaro.ipos5u.atvnotification _atvnotification = null;
public com.lorlaro.ipos5u.atvlapbukubesar _atvlapbukubesar = null;
public com.lorlaro.ipos5u.maccutils _maccutils = null;
public com.lorlaro.ipos5u.atvakundaftarjurnalae _atvakundaftarjurnalae = null;
public com.lorlaro.ipos5u.atvmasteritemae _atvmasteritemae = null;
public com.lorlaro.ipos5u.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5u.atvlaphutangjt _atvlaphutangjt = null;
public com.lorlaro.ipos5u.atvbelipesanan _atvbelipesanan = null;
public com.lorlaro.ipos5u.atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
public com.lorlaro.ipos5u.atvmastersupplierae _atvmastersupplierae = null;
public com.lorlaro.ipos5u.atvbayarhutang _atvbayarhutang = null;
public com.lorlaro.ipos5u.atvlaplabarugi _atvlaplabarugi = null;
public com.lorlaro.ipos5u.atvakundaftarjurnal _atvakundaftarjurnal = null;
public com.lorlaro.ipos5u.starter _starter = null;
public com.lorlaro.ipos5u.atvmastersalesae _atvmastersalesae = null;
public com.lorlaro.ipos5u.atvmastersupplier _atvmastersupplier = null;
public com.lorlaro.ipos5u.atvmastersales _atvmastersales = null;
public com.lorlaro.ipos5u.atvmastermerek _atvmastermerek = null;
public com.lorlaro.ipos5u.atvopnameitem _atvopnameitem = null;
public com.lorlaro.ipos5u.atvopnameitemae _atvopnameitemae = null;
public com.lorlaro.ipos5u.atvjualretur _atvjualretur = null;
public com.lorlaro.ipos5u.atvnotificationae _atvnotificationae = null;
public com.lorlaro.ipos5u.atvbyrpiutangae _atvbyrpiutangae = null;
public com.lorlaro.ipos5u.atvlaphutangbayar _atvlaphutangbayar = null;
public com.lorlaro.ipos5u.atvloginketoko _atvloginketoko = null;
public com.lorlaro.ipos5u.atvakundataperkiraan _atvakundataperkiraan = null;
public com.lorlaro.ipos5u.atvmasterjenisae _atvmasterjenisae = null;
public com.lorlaro.ipos5u.atvlapjualharianchart _atvlapjualharianchart = null;
public com.lorlaro.ipos5u.atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
public com.lorlaro.ipos5u.atvlappiutangedar _atvlappiutangedar = null;
public com.lorlaro.ipos5u.dateutils _dateutils = null;
public com.lorlaro.ipos5u.atvakunkastransfer _atvakunkastransfer = null;
public com.lorlaro.ipos5u.mdeviceinfo _mdeviceinfo = null;
public com.lorlaro.ipos5u.atvlaplabarugiytd _atvlaplabarugiytd = null;
public com.lorlaro.ipos5u.mdata _mdata = null;
public com.lorlaro.ipos5u.atvakunkastransferae _atvakunkastransferae = null;
public com.lorlaro.ipos5u.atvlaphutangedar _atvlaphutangedar = null;
public com.lorlaro.ipos5u.atvlapbeli _atvlapbeli = null;
public com.lorlaro.ipos5u.atvbyrpiutang _atvbyrpiutang = null;
public com.lorlaro.ipos5u.atvakunkasmasuk _atvakunkasmasuk = null;
public com.lorlaro.ipos5u.atvmastersatuanae _atvmastersatuanae = null;
public com.lorlaro.ipos5u.atvmasteritemreturbeli _atvmasteritemreturbeli = null;
public com.lorlaro.ipos5u.atvlapjualharian _atvlapjualharian = null;
public com.lorlaro.ipos5u.atvlapjual _atvlapjual = null;
public com.lorlaro.ipos5u.atvinfoabout _atvinfoabout = null;
public com.lorlaro.ipos5u.statemanager _statemanager = null;
public com.lorlaro.ipos5u.mdimension _mdimension = null;
public com.lorlaro.ipos5u.atvmastermerekae _atvmastermerekae = null;
public com.lorlaro.ipos5u.atvlapjualbulananchart _atvlapjualbulananchart = null;
public com.lorlaro.ipos5u.atvlaplabarugichart _atvlaplabarugichart = null;
public com.lorlaro.ipos5u.atvakundataperkiraanae _atvakundataperkiraanae = null;
public com.lorlaro.ipos5u.atvakunkaskeluarae _atvakunkaskeluarae = null;
public com.lorlaro.ipos5u.atvmasterjenis _atvmasterjenis = null;
public com.lorlaro.ipos5u.atvlappiutangjt _atvlappiutangjt = null;
public com.lorlaro.ipos5u.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

  public static Class<?> getObject() {
		return firebasemessaging.class;
	}

    @Override
	public void onCreate() {
        super.onCreate();
        // Set before the null check so a later instance in the same process also becomes current,
        // even though processBA is reused.
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.lorlaro.ipos5u", "com.lorlaro.ipos5u.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		//for logs in shell
            }
            try {
                // Runs main's process-global setup by reflection; any failure is rethrown
                // unchecked, so service creation stops instead of running with half-initialized
                // globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
		    // Fills htSubs with this class's handler methods; handleStart and raiseEvent look
		    // handlers up by lowercase name there.
		    processBA.loadHtSubs(this.getClass());
	        anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5u.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		// service_create is raised here only when the helper allows starting now; otherwise the
		// deferred path in onStartCommand raises it.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback goes through the same path, with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper returns true it has taken the runnable and runs handleStart itself, so
    	// the empty branch is intended.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
	        public void run() {
			    handleStart(intent);
            }
        }))
			;
		else {
			// Deferred start: the block raises service_create itself before handleStart, so the
			// create handler still runs ahead of service_start when start is delayed, then it
			// removes the wait.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
		            processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android will not recreate the service after the process is killed unless new start
		// intents arrive.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	// Returns null when no service_start handler exists, and then the start event is silently
    	// skipped.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// Only a handler that declares a parameter gets the wrapped starting intent; one with
    		// no parameter is raised bare.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (firebasemessaging) Destroy **");
		// Raised before the references are cleared, so the destroy handler still sees a live
		// service.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// Marks the process as paused so events raised after destruction are treated as happening
		// in the background.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _messagedata) throws Exception{
// Handles the "fm" event raised by firebaseMessage. It logs the message data and ID, then posts a
// notification whose title, body and third text come from the data map keys title, body and
// kodenotif.
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
anywheresoftware.b4a.keywords.Common.LogImpl("345023233","Message arrived",0);
anywheresoftware.b4a.keywords.Common.LogImpl("345023234","Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_messagedata.GetData().getObject())),0);
anywheresoftware.b4a.keywords.Common.LogImpl("345023235","ID ="+_messagedata.getMessageId(),0);
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
// The icon is named by a resource name, not a resource ID.
_n.setIcon("icon");
// tapping the notification opens the main activity
_n.SetInfo2New(processBA,BA.ObjectToCharSequence(_messagedata.GetData().Get((Object)("title"))),BA.ObjectToCharSequence(_messagedata.GetData().Get((Object)("body"))),BA.ObjectToCharSequence(_messagedata.GetData().Get((Object)("kodenotif"))),(Class<?>)(mostCurrent._main.getObject()));
// The notification is dismissed once the user taps it.
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
// With the fixed ID 1, each new message replaces the notification shown before it rather than
// adding another.
_n.Notify((int)(1));
return "";
}
public static String  _process_globals() throws Exception{
// Only creates the wrapper; it stays unusable until _service_create initializes it with this
// module's processBA.
firebaseMessage = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String  _service_create() throws Exception{
// The event name "fm" is the prefix of _fm_messagearrived, and that name is how the wrapper's
// events find their handler in htSubs.
firebaseMessage.Initialize(processBA,"fm");
return "";
}
public static String  _service_destroy() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("345088769","=Destroy=",0);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// An uninitialized wrapper means the service was started without a usable intent, so nothing is
// passed on.
if (_startingintent.IsInitialized()) { 
// Passes the raw intent to the wrapper so it can process a Firebase message carried inside it.
if (firebaseMessage.HandleIntent((android.content.Intent)(_startingintent.getObject()))) { 
};
 };
return "";
}
public static String  _subscribetotopics() throws Exception{
// Subscribes this device to the topic named here through the same wrapper, so it only works after
// _service_create has run.
firebaseMessage.SubscribeToTopic("Ultimate");
return "";
}
}
