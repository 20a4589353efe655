/*
 * This Android service starts the B4A runtime for the whole process. onCreate builds the shared BA
 * object once per process, runs the main module's process-globals initializer by reflection and
 * loads this class's subs table before it raises service_create. Each start command goes through
 * StarterHelper. The helper either takes a runnable that calls handleStart, or a runnable is
 * queued that raises service_create again and then handles the intent. The nested receiver
 * forwards broadcasts to this service, and the static processBA and mostCurrent fields are the
 * state shared with the event subs at the end.
 */
package com.lorlaro.ipos5u;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service{
    /**
     * Passes each broadcast to this service by wrapping it as the b4a_internal_intent extra of an
     * explicit intent. A null broadcast intent still starts the service, just without the extra.
     */
    public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
        }

    }
    /**
     * Reassigned on every onCreate, so it refers to the latest instance; the static
     * _service_create reads module fields through it.
     */
    static starter mostCurrent;
	/**
	 * Built only while null, so one BA lives for the whole process and outlives a destroyed and
	 * re-created service instance.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Returns the class rather than an instance, so callers can target this service by type.
     */
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Because of the null check this block runs once per process. A later onCreate reuses the
        // BA, the globals and the subs table instead of initializing again.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.lorlaro.ipos5u", "com.lorlaro.ipos5u.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Invokes the static initializeProcessGlobals of the main class, found by package
                // name. Any reflection failure is rethrown unchecked, so creation stops instead of
                // going on with uninitialized globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs from this class. handleStart later looks up service_start there, so
            // this step must come before any start is handled.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Unlike processBA, a new helper is made for each instance because it wraps this
        // particular Service.
        _service = new ServiceHelper(this);
        // Points the shared BA at the current instance so that events raised after this line reach
        // it.
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5u.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // service_create is raised before the oncreate hook and before runWaitForLayouts is
        // called.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		/**
		 * This older start entry point calls onStartCommand with zero flags and a zero start id,
		 * so both entry points take the same path.
		 */
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// The helper receives a runnable that calls handleStart. The if body is an empty
    	// statement, so only a false result does any work here, in the else branch.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			@Override
			public void run() {
                handleStart(intent);
            }
		}));
        else {
			// When the start is deferred, the queued runnable un-pauses the BA, raises
			// service_create again, handles the intent and then removes its wait entry.
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				@Override
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    // Removed last, so the wait entry stays in place until the start event has
                    // finished.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        // The hook runs in both branches. It receives the raw intent, the flags and the start id.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to re-create the service with a null intent if the
		// process is killed after this returns.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Forwards the removal of the app's task to the service_taskremoved event after the
        // platform handler has run.
        processBA.raiseEvent(null, "service_taskremoved");
 
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Reads the table filled in onCreate; if there is no service_start sub, nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The parameter count picks the call form. A sub that declares an argument, like
    		// _service_start below, gets the intent wrapped by handleStartIntent; otherwise the
    		// event is raised with no arguments.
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
        // Only logs; it raises no event and leaves processBA and its service reference in place
        // for a later onCreate to reuse.
        super.onDestroy();
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    /**
     * Returning null means clients cannot bind, so this service is only ever started, never bound.
     */
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
/**
 * References to the app's other modules, each declared null here.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public com.lorlaro.ipos5u.main _mainactivity = null;
public com.lorlaro.ipos5u.mappconfig _appconfig = null;
public com.lorlaro.ipos5u.atvmenu _menuscreen = null;
public com.lorlaro.ipos5u.atvlogin _loginscreen = null;
public com.lorlaro.ipos5u.mdbutils _dbutils = null;
public com.lorlaro.ipos5u.mmenusub _menusubmodule = null;
public com.lorlaro.ipos5u.atvmenusub _menusubscreen = null;
public com.lorlaro.ipos5u.atvbeliae _purchaseeditscreen = null;
public com.lorlaro.ipos5u.atvlapbeliharian _dailypurchasereportscreen = null;
public com.lorlaro.ipos5u.atvjualreturae _salereturneditscreen = null;
public com.lorlaro.ipos5u.atvjual _salescreen = null;
public com.lorlaro.ipos5u.atvjualae _saleeditscreen = null;
public com.lorlaro.ipos5u.atvjualpesananae _saleordereditscreen = null;
public com.lorlaro.ipos5u.atvkasirae _cashiereditscreen = null;
public com.lorlaro.ipos5u.atvakunkaskeluar _cashoutaccountscreen = null;
public com.lorlaro.ipos5u.atvkasir _cashierscreen = null;
public com.lorlaro.ipos5u.atvbelireturae _purchasereturneditscreen = null;
public com.lorlaro.ipos5u.atvmasterpelangganae _customereditscreen = null;
public com.lorlaro.ipos5u.atvmasterpelanggan _customerscreen = null;
public com.lorlaro.ipos5u.miposutils _iposutils = null;
public com.lorlaro.ipos5u.atvserverae _servereditscreen = null;
public com.lorlaro.ipos5u.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5u.atvmasteritem _itemscreen = null;
public com.lorlaro.ipos5u.atvmenusub2 _menusubscreen2 = null;
public com.lorlaro.ipos5u.atvbelipesananae _purchaseordereditscreen = null;
public com.lorlaro.ipos5u.httputils2service _httputilsservice = null;
public com.lorlaro.ipos5u.atvjualpesanan _saleorderscreen = null;
public com.lorlaro.ipos5u.atvakundataperkiraansub _accountchartsubscreen = null;
public com.lorlaro.ipos5u.mutils _utils = null;
public com.lorlaro.ipos5u.atvmasteritemretur _itemreturnscreen = null;
public com.lorlaro.ipos5u.atvmobileprinter _mobileprinterscreen = null;
public com.lorlaro.ipos5u.atvakunkasmasukae _cashineditscreen = null;
public com.lorlaro.ipos5u.atvbeliretur _purchasereturnscreen = null;
public com.lorlaro.ipos5u.atvmastersatuan _unitscreen = null;
public com.lorlaro.ipos5u.atvlapitemkartustok _stockcardreportscreen = null;
public com.lorlaro.ipos5u.atvbayarhutangae _paydebteditscreen = null;
public com.lorlaro.ipos5u.msecurity _security = null;
public com.lorlaro.ipos5u.atvlapneraca _balancesheetreportscreen = null;
public com.lorlaro.ipos5u.atvbeli _purchasescreen = null;
public com.lorlaro.ipos5u.atvlapjualitemretur _saleitemreturnreportscreen = null;
public com.lorlaro.ipos5u.atvnotification _notificationscreen = null;
public com.lorlaro.ipos5u.atvlapbukubesar _generalledgerreportscreen = null;
public com.lorlaro.ipos5u.maccutils _accountutils = null;
public com.lorlaro.ipos5u.atvakundaftarjurnalae _journallisteditscreen = null;
public com.lorlaro.ipos5u.atvmasteritemae _itemeditscreen = null;
public com.lorlaro.ipos5u.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5u.atvlaphutangjt _debtduereportscreen = null;
public com.lorlaro.ipos5u.atvbelipesanan _purchaseorderscreen = null;
public com.lorlaro.ipos5u.atvakundaftarjurnalsub _journallistsubscreen = null;
public com.lorlaro.ipos5u.atvmastersupplierae _suppliereditscreen = null;
public com.lorlaro.ipos5u.atvbayarhutang _paydebtscreen = null;
public com.lorlaro.ipos5u.atvlaplabarugi _profitlossreportscreen = null;
public com.lorlaro.ipos5u.atvakundaftarjurnal _journallistscreen = null;
public com.lorlaro.ipos5u.atvmastersalesae _saleseditscreen = null;
public com.lorlaro.ipos5u.atvmastersupplier _supplierscreen = null;
public com.lorlaro.ipos5u.atvmastersales _salesscreen = null;
public com.lorlaro.ipos5u.atvmastermerek _brandscreen = null;
public com.lorlaro.ipos5u.atvopnameitem _stockopnameitemscreen = null;
public com.lorlaro.ipos5u.atvopnameitemae _stockopnameitemeditscreen = null;
public com.lorlaro.ipos5u.atvjualretur _salereturnscreen = null;
public com.lorlaro.ipos5u.atvnotificationae _notificationeditscreen = null;
public com.lorlaro.ipos5u.atvbyrpiutangae _receivableeditscreen = null;
public com.lorlaro.ipos5u.atvlaphutangbayar _debtpaymentreportscreen = null;
public com.lorlaro.ipos5u.atvloginketoko _storeloginscreen = null;
public com.lorlaro.ipos5u.atvakundataperkiraan _accountchartscreen = null;
public com.lorlaro.ipos5u.atvmasterjenisae _typeeditscreen = null;
public com.lorlaro.ipos5u.atvlapjualharianchart _dailysaleschartscreen = null;
public com.lorlaro.ipos5u.atvlaplabarugiperbulanchart _monthlyprofitlosschartscreen = null;
public com.lorlaro.ipos5u.atvlappiutangedar _receivablereportscreen = null;
public com.lorlaro.ipos5u.dateutils _dateutils = null;
public com.lorlaro.ipos5u.atvakunkastransfer _cashtransferscreen = null;
public com.lorlaro.ipos5u.mdeviceinfo _deviceinfo = null;
public com.lorlaro.ipos5u.atvlaplabarugiytd _profitlossytdscreen = null;
public com.lorlaro.ipos5u.mdata _data = null;
public com.lorlaro.ipos5u.atvakunkastransferae _cashtransfereditscreen = null;
public com.lorlaro.ipos5u.atvlaphutangedar _debtreportscreen = null;
public com.lorlaro.ipos5u.atvlapbeli _purchasereportscreen = null;
public com.lorlaro.ipos5u.atvbyrpiutang _receivablescreen = null;
public com.lorlaro.ipos5u.atvakunkasmasuk _cashinscreen = null;
public com.lorlaro.ipos5u.atvmastersatuanae _uniteditscreen = null;
public com.lorlaro.ipos5u.atvmasteritemreturbeli _itemreturnpurchasescreen = null;
public com.lorlaro.ipos5u.atvlapjualharian _dailysalesreportscreen = null;
public com.lorlaro.ipos5u.atvlapjual _salesreportscreen = null;
public com.lorlaro.ipos5u.atvinfoabout _aboutscreen = null;
public com.lorlaro.ipos5u.statemanager _statemanager = null;
public com.lorlaro.ipos5u.mdimension _dimension = null;
public com.lorlaro.ipos5u.atvmastermerekae _brandeditscreen = null;
public com.lorlaro.ipos5u.atvlapjualbulananchart _monthlysaleschartscreen = null;
public com.lorlaro.ipos5u.atvlaplabarugichart _profitlosschartscreen = null;
public com.lorlaro.ipos5u.atvakundataperkiraanae _accountcharteditscreen = null;
public com.lorlaro.ipos5u.atvakunkaskeluarae _cashouteditscreen = null;
public com.lorlaro.ipos5u.atvmasterjenis _typescreen = null;
public com.lorlaro.ipos5u.atvlappiutangjt _receivableduereportscreen = null;
public com.lorlaro.ipos5u.atvlapjualitemterbaikchart _bestsellingitemchartscreen = null;
/**
 * Returns an empty string; this module declares no process globals of its own.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The service_create event is raised in onCreate and again by the deferred start runnable, so this
 * sub may run more than once for one service instance.
 */
public static String  _service_create() throws Exception{
 // topic subscription runs later, inside the firebasemessaging service
Common.CallSubDelayed(processBA, (Object) (mostCurrent._firebasemessaging.getObject()), "SubscribeToTopics");
return "";
}
/**
 * Empty; onDestroy above only logs and never raises a destroy event.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Because this sub declares a parameter, handleStart passes it the IntentWrapper from
 * handleStartIntent; the body ignores it.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
