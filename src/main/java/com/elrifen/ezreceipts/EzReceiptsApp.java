/*
 * Application subclass that sets up the process at launch and then serves as a global access point
 * for version data, server clients, the user agent and crash reporting. onCreate runs a fixed
 * sequence: theme, schedulers, logging, dependency injection, crash handler, then registers shared
 * services and data stores with ServiceLocator, saves a fresh session, cleans persisted data
 * against the last stored version code, and wires connectivity receivers, push sync and chat. The
 * injected fields and the logger are null until onCreate has reached the injection and logger
 * steps, so anything that uses them must run afterwards.
 */
package com.elrifen.ezreceipts;

import config.ComponentConfig;
import crypto2.FileCipher;
import provider.DeviceInfoProvider;
import factory.SchedulerFactory;
import app.format.AppPreferences;
import app.format.DateFormatter;
import app.format.EncryptedPrefs;
import app.ui.image.BitmapLoader;
import app.injection.AppInjector;
import app.injection.Injector;
import locator.ServiceLocator;
import logging.Logger;
import logging.LoggerFactory;
import reflection.TypeReflectionCache;
import scheduler.Scheduler;
import schedulers.Schedulers;
import app.security.CrashReporter;
import server.Labeled;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrifen.ezreceipts.a_framework.intercom.IntercomChatComponent;
import com.elrifen.ezreceipts.bean.store.CfmsSettingsStore;
import com.elrifen.ezreceipts.bean.store.ClaimStore;
import com.elrifen.ezreceipts.bean.store.ImageInfoStore;
import com.elrifen.ezreceipts.bean.store.NotificationStore;
import com.elrifen.ezreceipts.bean.store.UserLocalDataStore;
import com.elrifen.ezreceipts.comm.ReceiptSubmitService;
import com.elrifen.ezreceipts.comm.ServerClient;
import com.elrifen.ezreceipts.comm.Session;
import com.elrifen.ezreceipts.comm.SessionStore;
import com.elrifen.ezreceipts.comm.SessionStoreProvider;
import com.elrifen.ezreceipts.fcm.PnsSyncManager;
import com.elrifen.ezreceipts.ui.activity.BaseActivity;
import com.elrifen.ezreceipts.ui.managers.ConnectivityReceiver;
import com.elrifen.framework.android.bean.persistence.AppDatabaseHelper;
import com.elrifen.framework.comm.EventDispatcher;
import com.elrifen.framework.comm.MessageBus;
import com.elrifen.framework.comm.ResolverSelector;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.logging.Level;

import javax.inject.Inject;

public class EzReceiptsApp extends Application {

	/**
	 * Assigned at the start of onCreate; getInstance returns null before then.
	 */
	private static EzReceiptsApp instance;

	@Inject
    Labeled serverRepository;

	@Inject
	IntercomChatComponent intercomChatComponent;

	@Inject
	DeviceInfoProvider deviceInfoProvider;

	/**
	 * Starts true; this class only changes it through setAppReady and never reads it itself.
	 */
	private boolean appReady = true;
	private Handler handler;
	/**
	 * Null until installCrashHandler runs in onCreate, so reportCrash must not be called before
	 * that.
	 */
	private CrashHandler crashHandler;

	protected Logger logger;

	public static EzReceiptsApp getInstance() {
		return instance;
	}

	/**
	 * The stored username is what CrashHandler passes to CrashReporter.shouldCollectReports to
	 * choose its delegate.
	 */
	public static String getUsernameForLogo() {
		return EncryptedPrefs.getInstance().getString("prefUsernameForLogo");
	}

    /**
     * Wraps the process-wide uncaught exception handler: it logs the thread name, records the
     * throwable with CrashReporter, then hands the crash to one of two delegate handlers.
     */
    private static class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Logger logger;
		private final Thread.UncaughtExceptionHandler defaultHandler;
		private final Thread.UncaughtExceptionHandler fallbackHandler;
		private final CrashReporter crashReporter;

		public CrashHandler(Logger logger, Thread.UncaughtExceptionHandler defaultHandler, Thread.UncaughtExceptionHandler fallbackHandler, CrashReporter crashReporter) {
            this.logger = logger;
			this.defaultHandler = defaultHandler;
			this.fallbackHandler = fallbackHandler;
			this.crashReporter = crashReporter;
	    }

		// Hands the crash on to the handler chosen by the crash reporter's settings for the current user
		private void delegateUncaught(Thread thread, Throwable throwable) {
			if (crashReporter.shouldCollectReports(getUsernameForLogo())) {
				defaultHandler.uncaughtException(thread, throwable);
			} else {
				fallbackHandler.uncaughtException(thread, throwable);
			}
		}

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
	        // If logging, reporting or the first delegation throws, the catch delegates once more,
	        // passing the Throwable raised in that step rather than the original crash.
	        try {
		        logger.error(new StringBuilder()
				        .append("Crash in thread ")
				        .append(thread.getName())
				        .toString());

		        crashReporter.logException(throwable);

				delegateUncaught(thread, throwable);
	        } catch (Throwable t) {
				delegateUncaught(thread, t);
	        }
        }
	}

    private void registerDataStores() {
        UserLocalDataStore userLocalDataStore = new UserLocalDataStore();
        ServiceLocator.register(UserLocalDataStore.class, userLocalDataStore);
	    // The same store instance is given to CrashReporter, so crash reports and ServiceLocator
	    // lookups see the same user data.
	    CrashReporter.getInstance().setUserDataStore(userLocalDataStore);

		// A GeneralSecurityException from building the cipher is rethrown unchecked, which aborts
		// onCreate instead of continuing without a FileCipher.
		try {
		    ServiceLocator.register(FileCipher.class, new FileCipher());
	    } catch (GeneralSecurityException e) {
		    throw new RuntimeException(e);
	    }

        ServiceLocator.register(ClaimStore.class, new ClaimStore());
        ServiceLocator.register(CfmsSettingsStore.class, new CfmsSettingsStore());
        ServiceLocator.register(ImageInfoStore.class, new ImageInfoStore());
        ServiceLocator.register(NotificationStore.class, new NotificationStore());
    }

    private void applyThemePreference() {
        boolean isDarkTheme;
        // Night mode is only forced when the user has stored a choice; without the key,
        // AppCompat's current default night mode is left as it is.
        if (AppPreferences.getInstance().contains("prefIsDarkTheme")) {
            isDarkTheme = AppPreferences.getInstance().getBooleanWithDefault("prefIsDarkTheme", false);
            AppCompatDelegate.setDefaultNightMode(isDarkTheme
                    ? AppCompatDelegate.MODE_NIGHT_YES
                    : AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

	private void installCrashHandler() {
        // Both handler arguments are read before the new handler is installed, so each refers to
        // the handler that was in place before; reading after setDefaultUncaughtExceptionHandler
        // would make CrashHandler delegate to itself.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		crashHandler = new CrashHandler(
				logger,
				Thread.getDefaultUncaughtExceptionHandler(),
				defaultHandler,
				CrashReporter.getInstance());
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);
	}

	private void logMaxMemory() {
		long maxMemory = Runtime.getRuntime().maxMemory();
		logger.info(new StringBuilder()
				.append("maxProcessMemory: ")
				.append(maxMemory)
				.toString());
	}

	private void logScreenDimension() {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		logger.info(new StringBuilder()
				.append("screenDimension: ")
				.append(displayMetrics.widthPixels)
				.append("x")
				.append(displayMetrics.heightPixels)
				.toString());
	}

	private void registerConnectivityReceiver() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		// Registered on the application context with no unregister call, so the receiver lives as
		// long as the process.
		ContextCompat.registerReceiver(this, new ConnectivityReceiver(), intentFilter,
				ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	private void registerNetworkReceiver() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
					// This receiver only ever sets the flag to true, when the local broadcast
					// carries isNetworkReady=true; broadcasts without the extra are ignored.
					if (intent.getBooleanExtra("isNetworkReady", false)) {
						BaseActivity.setShowErrorOnResume(true);
					}
				}
			}
		}, intentFilter);
	}

    public int getVersionCode() {
        PackageManager manager = getPackageManager();
        try {
            // Looking up this app's own package is expected to succeed, so NameNotFoundException
            // is turned into an unchecked exception rather than handled.
            return manager.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public String getVersionName() {
        PackageManager manager = getPackageManager();
        try {
            return manager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public ServerClient getPrimaryServerClient() {
		// The primary client is built from the repository's title and the secondary from its name.
		return ServerClient.create(serverRepository.getTitle());
	}

    public ServerClient getSecondaryServerClient() {
		return ServerClient.create(serverRepository.getName());
    }

	public Handler getHandler() {
		return handler;
	}

    public String getUserAgent() {
        String locale = Locale.US.toString();
	    String androidId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // With version name 2.1, model Pixel 7 and OS version 14 the result has the form
        // "FsaFeds/2.1 (Pixel 7; 14; en_US)(<android id>)(<formatted now>)"; the locale part is
        // always en_US and the timestamp changes on every call.
        StringBuilder builder = new StringBuilder()
                .append("FsaFeds/").append(getVersionName())
                .append(" (")
                .append(deviceInfoProvider.getDeviceModel()).append("; ").append(deviceInfoProvider.getOsVersion())
                .append("; ").append(locale)
				.append(")(")
				.append(androidId).append(")(")
				.append(DateFormatter.formatNow()).append(")");
        return builder.toString();
    }

	public boolean isAppReady() {
		return appReady;
	}

	@Override
	public void onCreate() {
		super.onCreate();

        instance = this;

        applyThemePreference();

        Schedulers.setTypeReflectionCache(TypeReflectionCache.getInstance());

        // Both configs are kept because EventDispatcher is built from these same two objects later
        // in onCreate.
        ComponentConfig singleConfig = new ComponentConfig(1);
        Scheduler singleScheduler = SchedulerFactory.create(singleConfig);
        Schedulers.setSingleScheduler(singleScheduler);

        ComponentConfig multiConfig = new ComponentConfig(1);
        Scheduler multiScheduler = SchedulerFactory.create(multiConfig);
        Schedulers.setMultiScheduler(multiScheduler);

        LoggerFactory.init();
        LoggerFactory loggerFactory = LoggerFactory.getInstance();
        // Level.OFF is set right after init, so the info calls below go through the logger at that
        // level.
        loggerFactory.setLevel(Level.OFF);

        AppInjector.initInstance();
        Injector.setComponent(AppInjector.getInstance());
        // Fills the @Inject fields; deviceInfoProvider, serverRepository and intercomChatComponent
        // are null before this line.
        Injector.Companion.inject(this);

        // The logger must exist before logMaxMemory, logScreenDimension and installCrashHandler,
        // which all use it.
        logger = LoggerFactory.getInstance().getLogger(EzReceiptsApp.class);

		logMaxMemory();
		logScreenDimension();
		installCrashHandler();

        // The no-argument Handler binds to the looper of the calling thread, which here is the
        // thread running onCreate.
        handler = new Handler();

        ServiceLocator.register(SQLiteOpenHelper.class, AppDatabaseHelper.getInstance(this));

        ServiceLocator.register(ComponentConfig.class, new ComponentConfig(5));

        ServiceLocator.register(ResolverSelector.class,
                new ResolverSelector());

        ServiceLocator.register(EventDispatcher.class,
                new EventDispatcher(singleConfig, multiConfig));

        ServiceLocator.register(MessageBus.class,
                new MessageBus());

        // Every process start saves a new Session.
        SessionStore sessionStore = new SessionStoreProvider().get();
        sessionStore.saveSession(new Session());
        logger.info("New session created!");

        ServiceLocator.register(BitmapLoader.class,
                BitmapLoader.getInstance());

        registerDataStores();

        PersistedDataCleaner persistedDataCleaner = new PersistedDataCleaner();
        AppPreferences appPreferences = AppPreferences.getInstance();
        // -1 is passed when no lastAppVersionCode has been stored.
        persistedDataCleaner.clean(appPreferences.getInt("lastAppVersionCode", -1));

        ServiceLocator.register(ReceiptSubmitService.class,
                new ReceiptSubmitService());

        registerNetworkReceiver();

		PnsSyncManager.start();

		registerConnectivityReceiver();

        logger.info("Application created!");
        CrashReporter.getInstance().logMessage(new StringBuilder()
                .append(getClass().getSimpleName())
                .append(": ")
                .append("Application created!")
                .toString());

		// Runs last, after injection has supplied the component and all services are registered.
		intercomChatComponent.initIntercom(this);
	}

	@Override
	public void onTerminate() {
		// Android only calls onTerminate in emulated process environments, so this log line does
		// not appear on real devices.
		super.onTerminate();

		logger.info("App terminated!");
	}

    public void setAppReady(boolean appReady) {
		this.appReady = appReady;
    }

	public void reportCrash(Throwable throwable) {
		// Routes a caught throwable through the same log, report and delegate path as an uncaught
		// one, attributed to the calling thread.
		crashHandler.uncaughtException(Thread.currentThread(), throwable);
	}
}
