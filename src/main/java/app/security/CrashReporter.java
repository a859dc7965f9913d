/*
 * Runs a one-time set of environment checks when the singleton is first built, publishes the
 * result in a static flag, and then routes crash reports, custom keys and analytics events to
 * Firebase. The constructor adds a score for each check that hits, and every later reporting call
 * relies on the Firebase handles it stores. Whether Crashlytics collects is decided by
 * shouldCollectReports, which reads the user data store attached through setUserDataStore and
 * forces collection when any check has flagged the device. Exceptions are scrubbed through
 * DeviceSecurity before being recorded, and each record refreshes the custom keys.
 */
package app.security;

import app.format.AccessibilityText;
import app.format.DateFormatter;
import app.format.UiHelper;

import app.strings.StringTable;

import app.ui.binding.StringDecoder;

import ui.statusbar.TextUtil;

import app.state.StringPool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.ktx.KeyValueBuilder$1;
import com.elrifen.d_entity.bean.CodedException;
import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.analytics.Analytics$Exception;
import com.elrifen.ezreceipts.analytics.ReflectionException;
import com.elrifen.ezreceipts.bean.UserLocalData;
import com.elrifen.ezreceipts.bean.store.UserLocalDataStore;

import io.intercom.android.sdk.helpcenter.sections.HelpCenterCollectionContent$1;
import io.intercom.android.sdk.survey.ui.questiontype.choice.OtherOptionKt$1;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.UUID;

import app.text.NumberText;

/**
 * <p>Singleton to handle crash reporting via Firebase Crashlytics and event logging via Firebase Analytics.
 *    The constructor runs a series of environment checks whose result is exposed in {@link #compromised}.</p>
 * <p>
 *   Reporting can be enabled/disabled per application user. Collection is enabled or
 *     disabled when the user data store is set, and updated when changing application user.</p>
 */
public class CrashReporter {
    /**
     * Created lazily by getInstance; stays null until a constructor run completes without
     * throwing, so a failed run is simply retried on the next call.
     */
    private static CrashReporter instance;
    private FirebaseCrashlytics crashlytics;
    private FirebaseAnalytics firebaseAnalytics;
    private UserLocalDataStore userDataStore;
    private static EzReceiptsApp app;
    /**
     * Written only by the constructor, so it reads false until the first successful getInstance
     * call; setCustomKeys and shouldCollectReports both read it.
     */
    public static boolean compromised = false;
    /**
     * Assigned once in the static initializer; it holds null if the logger lookup throws
     * Analytics$Exception.
     */
    private static final logging.Logger log;

    static {
        // A local is used so the final field is assigned exactly once, after the try, whether or
        // not the lookup throws.
        logging.Logger logger = null;
        try {
            logger = logging.LoggerFactory.getFactory().getLogger(CrashReporter.class);
            app = EzReceiptsApp.getInstance();
        } catch (Analytics$Exception inquire) {
        }
        // If the lookup or EzReceiptsApp.getInstance threw, log is null here, and app may not have
        // been set either.
        log = logger;
    }

    /**
     * Runs the environment checks, then initializes Firebase Analytics and Crashlytics.
     */
    private CrashReporter() {
        // The whole constructor sits in one try so any Throwable, checked ones included, leaves
        // through rethrow unchanged and is not wrapped.
        try {
            int key;
            // Each check that hits adds just over 100, with a different small binary fraction per
            // check, so one hit is enough to cross the 100.0 threshold used at the end.
            double workingScore = 0.0;

            // Each string is fetched by passing a fresh key into a ternary. With key 7, for
            // example, 7*4 % 7 is 0, so the branch for a zero remainder is the one that gets
            // evaluated.
            key = HelpCenterCollectionContent$1.regionMatches();
            // The first three checks read static String fields from this one reflectively loaded
            // class; get(null) works only because the fields are static.
            Class<?> inspectedClass = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 2 % key
                    == 0 ? "" : TextUtil.decode("", 34, 71), 95, 92));

            key = HelpCenterCollectionContent$1.regionMatches();
            String firstValue = (String) inspectedClass.getField(HelpCenterCollectionContent$1.regionMatches(key * 4
                    % key != 0 ? StringPool.decode(120, "") : "", -30, 72)).get(null);

            key = HelpCenterCollectionContent$1.regionMatches();
            // The first check adds 100.125 as soon as any candidate matches the field value,
            // ignoring case, and stops at the first match so the score is added only once.
            String[] firstCandidates = HelpCenterCollectionContent$1.regionMatches(key * 4 % key == 0
                    ? "" : TextUtil.decode("", 22, 119), 1591, 123).split("");
            for (String s : firstCandidates) {
                if (s.equalsIgnoreCase(firstValue)) {
                    workingScore = workingScore + 100.125;
                    break;
                }
            }

            key = HelpCenterCollectionContent$1.regionMatches();
            String secondValue = (String) inspectedClass.getField(HelpCenterCollectionContent$1.regionMatches(key * 5
                    % key != 0 ? NumberText.decode(31, 113, "") : "", 4, 92)).get(null);

            key = HelpCenterCollectionContent$1.regionMatches();
            String[] secondCandidates = HelpCenterCollectionContent$1.regionMatches(key * 5 % key != 0
                    ? KeyValueBuilder$1.toString("", 123) : "", 1015, 74).split("");
            for (String s : secondCandidates) {
                if (s.equalsIgnoreCase(secondValue)) {
                    workingScore = workingScore + 100.0625;
                    break;
                }
            }

            key = HelpCenterCollectionContent$1.regionMatches();
            // The third check tests prefixes with startsWith rather than equality, and it adds the
            // same 100.0625 as the second check.
            String thirdValue = (String) inspectedClass.getField(HelpCenterCollectionContent$1.regionMatches(key * 5
                    % key != 0 ? androidx.core.text.b_2.b("", 113) : "", 3, 107)).get(null);

            key = HelpCenterCollectionContent$1.regionMatches();
            // A null thirdValue would throw a NullPointerException here and end the constructor
            // through rethrow, because only the certificate block below has its own catch.
            String[] prefixes = HelpCenterCollectionContent$1.regionMatches(key * 2 % key == 0
                    ? "" : TextUtil.decode("", 113, 82), 285, 100).split("");
            for (String s : prefixes) {
                if (thirdValue.startsWith(s)) {
                    workingScore = workingScore + 100.0625;
                    break;
                }
            }

            key = HelpCenterCollectionContent$1.regionMatches();
            Class<?> providerClass = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 4 % key
                    == 0 ? "" : OtherOptionKt$1.lastIndexOf("", 114, 70), 2915, 79));
            key = HelpCenterCollectionContent$1.regionMatches();
            Object provider = providerClass.getMethod(HelpCenterCollectionContent$1.regionMatches(key * 3 % key != 0
                    ? StringDecoder.decode(32, 59, "") : "", 1575, 40)).invoke(null);

            key = HelpCenterCollectionContent$1.regionMatches();
            Class<?> lookupClass = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 4 % key
                    != 0 ? NumberText.decode(56, 62, "") : "", 150, 39));
            key = HelpCenterCollectionContent$1.regionMatches();
            String lookupName = HelpCenterCollectionContent$1.regionMatches(key * 2 % key != 0
                    ? KeyValueBuilder$1.toString("", 53) : "", 3843, 39);
            Class[] lookupTypes = new Class[1];
            key = HelpCenterCollectionContent$1.regionMatches();
            lookupTypes[0] = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 4 % key == 0
                    ? "" : NumberText.decode(93, 120, ""), 1485, 12));
            // The lookup method is found by name with exactly one parameter type, and it is
            // invoked on the provider with a single string argument.
            Method lookup = lookupClass.getMethod(lookupName, lookupTypes);
            Object[] lookupArgs = new Object[1];
            key = HelpCenterCollectionContent$1.regionMatches();
            lookupArgs[0] = HelpCenterCollectionContent$1.regionMatches(key * 2 % key == 0
                    ? "" : StringTable.decode(103, ""), 162, 45);
            // The lookup result is cast to String and split; an equal piece adds 100.015625 and
            // ends the loop.
            for (String string : ((String) lookup.invoke(provider, lookupArgs)).split("")) {
                key = HelpCenterCollectionContent$1.regionMatches();
                if (string.equals(HelpCenterCollectionContent$1.regionMatches(key * 3 % key != 0
                        ? KeyValueBuilder$1.toString("", 111) : "", -6, 71))) {
                    workingScore = workingScore + 100.015625;
                    break;
                }
            }

            key = HelpCenterCollectionContent$1.regionMatches();
            String firstPath = HelpCenterCollectionContent$1.regionMatches(key * 3 % key != 0
                    ? NumberText.decode(93, 94, "") : "", 68, 104);
            // The two file checks each build a File from a path and call a reflectively found
            // no-argument method on it; a Boolean true adds that check's fraction.
            File firstFile = new File(firstPath);
            key = HelpCenterCollectionContent$1.regionMatches();
            Class<?> firstFileClass = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 2
                    % key != 0 ? androidx.core.text.b_2.b("", 32) : "", 1683, 91));
            key = HelpCenterCollectionContent$1.regionMatches();
            if ((Boolean) firstFileClass.getMethod(HelpCenterCollectionContent$1.regionMatches(key * 3 % key
                    != 0 ? OtherOptionKt$1.lastIndexOf("", 91, 81) : "", 25, 98)).invoke(firstFile)) {
                workingScore = workingScore + 100.0078125;
            }

            key = HelpCenterCollectionContent$1.regionMatches();
            String secondPath = HelpCenterCollectionContent$1.regionMatches(key * 3 % key == 0
                    ? "" : androidx.core.text.b_2.b("", 103), 441, 30);
            File secondFile = new File(secondPath);
            key = HelpCenterCollectionContent$1.regionMatches();
            Class<?> secondFileClass = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 4
                    % key != 0 ? TextUtil.decode("", 79, 41) : "", 407, 1));
            key = HelpCenterCollectionContent$1.regionMatches();
            if ((Boolean) secondFileClass.getMethod(HelpCenterCollectionContent$1.regionMatches(key * 5 % key
                    == 0 ? "" : TextUtil.decode("", 117, 81), 1947, 120)).invoke(secondFile)) {
                workingScore = workingScore + 100.00390625;
            }

            // check the signing certificates of an installed package
            try {

                // getContext can return null, and then this call throws; the catch at the end of
                // this block swallows that along with every reflection failure, so the checks
                // after it still run.
                PackageManager pm = getContext().getPackageManager();
                key = HelpCenterCollectionContent$1.regionMatches();
                String invokeKey = key * 4 % key == 0 ? ""
                        : HelpCenterCollectionContent$1.regionMatches("", 121, 28);
                // mdata is looked up on Method itself with an (Object, Object[]) parameter list,
                // so calling it on mList invokes mList on pm with the package name and the int
                // flag.
                Method mdata = Method.class.getMethod(
                        HelpCenterCollectionContent$1.regionMatches(invokeKey, 6, 66),
                        Object.class, Object[].class);

                key = HelpCenterCollectionContent$1.regionMatches();
                Method mList = pm.getClass().getMethod(
                        HelpCenterCollectionContent$1.regionMatches(key * 2 % key != 0
                                ? HelpCenterCollectionContent$1.regionMatches("", 15, 68) : "", 3, 15),
                        String.class, int.class);

                key = HelpCenterCollectionContent$1.regionMatches();
                // The int 64 is passed as the second argument, alongside a package name string.
                PackageInfo packageInfo = (PackageInfo) mdata.invoke(mList, pm, new Object[]{
                        HelpCenterCollectionContent$1.regionMatches(key * 5 % key == 0
                                ? "" : StringTable.decode(98, ""), 3, 66), 64,
                });
                // A null PackageInfo skips the signature loop without adding to the score.
                if (packageInfo != null) {
                    for (Signature signature : packageInfo.signatures) {
                        key = HelpCenterCollectionContent$1.regionMatches();
                        Class<?> classSig = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 4
                                % key != 0 ? StringPool.decode(75, "") : "", 825, 107));
                        key = HelpCenterCollectionContent$1.regionMatches();
                        // The bytes of each signature are read reflectively and wrapped in a
                        // stream so the certificate factory can parse them.
                        byte[] bite = (byte[]) classSig.getMethod(HelpCenterCollectionContent$1.regionMatches(key
                                * 4 % key == 0 ? ""
                                : HelpCenterCollectionContent$1.regionMatches("", 38, 4), -3, 114))
                                .invoke(signature);
                        ByteArrayInputStream is = new ByteArrayInputStream(bite); // Wrap the byte array
                        key = HelpCenterCollectionContent$1.regionMatches();
                        Class<?> clCertificate = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 2
                                % key != 0 ? KeyValueBuilder$1.toString("", 48) : "", 5, 66));
                        key = HelpCenterCollectionContent$1.regionMatches();
                        Method mCertificate = clCertificate.getMethod(HelpCenterCollectionContent$1.regionMatches(key * 4
                                % key != 0 ? StringPool.decode(86, "") : "", 517, 60),
                                String.class
                        );
                        key = HelpCenterCollectionContent$1.regionMatches();
                        Object fs =
                                mCertificate.invoke(null, HelpCenterCollectionContent$1.regionMatches(key * 3 % key != 0
                                        ? StringPool.decode(58, "") : "", 517, 85));

                        Certificate cert = ((CertificateFactory) fs).generateCertificate(is);
                        key = HelpCenterCollectionContent$1.regionMatches();
                        Class<?> certificateClass = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 5
                                % key != 0 ? OtherOptionKt$1.lastIndexOf("", 82, 124) : "", 1855, 70));

                        key = HelpCenterCollectionContent$1.regionMatches();
                        // A Principal is taken from the certificate and turned into a value, and
                        // that value is compared with a one-argument method found by name on
                        // compareClass.
                        Principal certificatePrincipal = (Principal) certificateClass.getMethod(
                                HelpCenterCollectionContent$1.regionMatches(key * 2 % key != 0
                                        ? HelpCenterCollectionContent$1.regionMatches("", 32, 125) : "", -109, 71))
                                .invoke(cert);
                        key = HelpCenterCollectionContent$1.regionMatches();
                        Class<?> principalClass = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 5
                                % key != 0 ? TextUtil.decode("", 49, 10) : "", 26, 18));

                        key = HelpCenterCollectionContent$1.regionMatches();
                        Object principalValue = principalClass.getMethod(HelpCenterCollectionContent$1.regionMatches(key * 2
                                % key != 0 ? OtherOptionKt$1.lastIndexOf("", 28, 13) : "", -67, 93))
                                .invoke(certificatePrincipal);
                        key = HelpCenterCollectionContent$1.regionMatches();
                        Class<?> compareClass = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 3
                                % key != 0 ? StringPool.decode(69, "") : "", 4, 100));
                        key = HelpCenterCollectionContent$1.regionMatches();
                        String compareName = HelpCenterCollectionContent$1.regionMatches(key * 5 % key
                                == 0 ? "" : androidx.core.text.b_2.b("", 22), 6, 94);
                        Class[] compareTypes = new Class[1];
                        key = HelpCenterCollectionContent$1.regionMatches();
                        compareTypes[0] = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 4
                                % key != 0 ? HelpCenterCollectionContent$1.regionMatches("", 60, 105) : "", 178, 111));
                        Method compare = compareClass.getMethod(compareName, compareTypes);

                        key = HelpCenterCollectionContent$1.regionMatches();
                        boolean signMatches = (Boolean) compare.invoke(principalValue,
                                HelpCenterCollectionContent$1.regionMatches(key * 3 % key == 0
                                        ? "" : NumberText.decode(11, 51, ""), 30, 3));

                        // The first signature that matches adds 100.03125 and ends the loop, so
                        // several matching signatures still count only once.
                        if (signMatches) {
                            workingScore = workingScore + 100.03125;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // just continue
            }

            key = HelpCenterCollectionContent$1.regionMatches();
            // The last check builds instances of probeClass through a declared one-argument
            // constructor and watches whether construction succeeds or how it fails.
            Class<?> probeClass = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 3
                    % key == 0 ? "" : StringDecoder.decode(19, 85, ""), 25, 71));
            Class[] probeTypes = new Class[1];
            key = HelpCenterCollectionContent$1.regionMatches();
            probeTypes[0] = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 2 % key
                    != 0 ? OtherOptionKt$1.lastIndexOf("", 96, 107) : "", 6, 111));

            // getDeclaredConstructor also finds a non-public constructor, but no setAccessible
            // call is made, so newInstance may still fail for one.
            Constructor<?> probeConstructor = probeClass.getDeclaredConstructor(probeTypes);

            String[] values = new String[3];
            String[] probeValues = new String[3];
            key = HelpCenterCollectionContent$1.regionMatches();
            values[0] = HelpCenterCollectionContent$1.regionMatches(key * 4 % key == 0 ? ""
                    : HelpCenterCollectionContent$1.regionMatches("", 22, 14), 1075, 62);
            key = HelpCenterCollectionContent$1.regionMatches();
            probeValues[0] = HelpCenterCollectionContent$1.regionMatches(key * 2 % key != 0
                    ? StringDecoder.decode(4, 47, "") : "", 3363, 13);
            values[1] = "";
            key = HelpCenterCollectionContent$1.regionMatches();
            probeValues[1] = HelpCenterCollectionContent$1.regionMatches(key * 5 % key != 0
                    ? HelpCenterCollectionContent$1.regionMatches("", 24, 70) : "", 3021, 25);
            key = HelpCenterCollectionContent$1.regionMatches();
            values[2] = HelpCenterCollectionContent$1.regionMatches(key * 4 % key != 0
                    ? NumberText.decode(96, 33, "") : "", 59, 69);
            key = HelpCenterCollectionContent$1.regionMatches();
            probeValues[2] = HelpCenterCollectionContent$1.regionMatches(key * 5 % key == 0
                    ? "" : NumberText.decode(47, 17, ""), 675, 32);

            // construct probes from each character; a successful construction or differing
            // error codes count as a detection
            boolean detected = false;
            // The loop covers the three probe strings in turn and stops early once any of them has
            // set detected.
            for (int i = 0; i < 3 && !detected; i++) {
                String value = values[i];

                String probeValue = probeValues[i];
                // -1 means no error code has been seen yet for this probe; the first code read
                // from a failure becomes the reference value.
                int expectedCode = -1;

                for (String s : probeValue.split("")) {
                    Object ref;
                    try {
                        // A failing constructor surfaces wrapped by reflection, so the code that
                        // is compared is read from the cause of the cause.
                        ref = probeConstructor.newInstance(s);
                    } catch (Exception first) {
                        Throwable cause = first.getCause();
                        if (cause != null) {
                            Throwable secondCause = cause.getCause();
                            if (secondCause != null) {
                                Class<?> exceptionClass = secondCause.getClass();
                                try {
                                    key = HelpCenterCollectionContent$1.regionMatches();
                                    int fieldvalue = exceptionClass.getField(HelpCenterCollectionContent$1.regionMatches(
                                            key * 5 % key == 0 ? "" : StringPool.decode(33, ""), 3, 12))
                                            .getInt(secondCause);
                                    // Once a reference code exists, any later piece that fails
                                    // with a different code counts as a detection and ends the
                                    // inner loop.
                                    if (expectedCode >= 0) {
                                        if (expectedCode != fieldvalue) {
                                            detected = true;
                                            break;
                                        }
                                    } else {
                                        expectedCode = fieldvalue;
                                    }
                                } catch (Exception e) {
                                    // just continue
                                }
                            }
                        }
                        // Failures that lack a second-level cause, or whose exception has no
                        // readable int field, are skipped without affecting the result.
                        continue;
                    }
                    try {
                        key = HelpCenterCollectionContent$1.regionMatches();
                        Class<?> refClass = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 3
                                % key == 0 ? "" : StringDecoder.decode(47, 107, ""), 3, 1));
                        key = HelpCenterCollectionContent$1.regionMatches();
                        refClass.getMethod(HelpCenterCollectionContent$1.regionMatches(key * 4 % key
                                == 0 ? "" : StringPool.decode(51, ""), 177, 50)).invoke(ref);
                    } catch (Exception e) {
                        // just continue
                    }
                    // Reaching this point means construction succeeded. That counts as a detection
                    // whether or not the reflective call on ref threw.
                    detected = true;
                    break;
                }

                // The follow-up probe runs only when no detection was made and at least one error
                // code was recorded. For example, if every piece constructed without failing,
                // expectedCode stays -1 and the follow-up is skipped.
                if (detected || expectedCode < 0) {
                    continue;
                }

                Object ref;
                try {
                    // A random UUID is appended so the probe string has not been used before; a
                    // failure with a code other than the reference one marks a detection.
                    ref = probeConstructor.newInstance(probeValue.concat(UUID.randomUUID().toString()));
                } catch (Exception first) {
                    Throwable cause = first.getCause();
                    if (cause != null) {
                        Throwable secondCause = cause.getCause();
                        if (secondCause != null) {
                            Class<?> exceptionClass = secondCause.getClass();
                            try {
                                key = HelpCenterCollectionContent$1.regionMatches();
                                if (exceptionClass.getField(HelpCenterCollectionContent$1.regionMatches(key * 2 % key
                                        == 0 ? "" : OtherOptionKt$1.lastIndexOf("", 95, 27), 38, 4))
                                        .getInt(secondCause) != expectedCode) {
                                    detected = true;
                                }
                            } catch (Exception e) {
                                // just continue
                            }
                        }
                    }
                    // Unlike the per-piece loop, a successful construction here does not set
                    // detected; it only triggers the reflective call below.
                    continue;
                }
                try {
                    key = HelpCenterCollectionContent$1.regionMatches();
                    Class<?> refClass = Class.forName(HelpCenterCollectionContent$1.regionMatches(key * 3
                            % key != 0 ? StringPool.decode(103, "") : "", 539, 88));
                    key = HelpCenterCollectionContent$1.regionMatches();
                    refClass.getMethod(HelpCenterCollectionContent$1.regionMatches(key * 4 % key
                            == 0 ? "" : androidx.core.text.b_2.b("", 97), 273, 7)).invoke(ref);
                } catch (Exception e) {
                    // just continue
                }
            }
            // All three probes together add at most one fraction, 100.001953125, because detected
            // is a single flag.
            if (detected) {
                workingScore = workingScore + 100.001953125;
            }

            // Any score of 100.0 or more marks the device. For example, a score of 0.0 leaves the
            // flag false, while a single hit of 100.0625 sets it.
            CrashReporter.compromised = !(workingScore < 100.0);
            // The collection flag comes from a boolean app resource, not from the user data store,
            // which has not been attached yet at this point.
            boolean collection_enabled = CrashReporter.app.getResources().getBoolean(
                    com.elrifen.ezreceipts.BoolIds.analyticsCollectionEnabled
            );

            // initialize Firebase Analytics
            firebaseAnalytics = FirebaseAnalytics.getInstance(CrashReporter.app);
            // Analytics collection is fixed here from the resource; only Crashlytics collection is
            // changed later per user.
            firebaseAnalytics.setAnalyticsCollectionEnabled(collection_enabled);

            // initialize Crashlytics
            crashlytics = FirebaseCrashlytics.getInstance();

        } catch (Throwable thrown) {
            // rethrow never returns, and the throw statement only satisfies the compiler's flow
            // rules.
            throw rethrow(thrown);
        }
    }

    /**
     * @return the singleton CrashReporter instance
     */
    public static CrashReporter getInstance() {
        // There is no synchronization around the check and the assignment, and the constructor
        // runs every environment check each time it is reached with instance still null.
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /**
     * Fresh check objects are built on every call, so the keys reflect the state at the time of
     * the report, while compromised reflects the state when the constructor ran.
     */
    private void setCustomKeys() {

        try {
            // update custom collector keys
            crashlytics.setCustomKey("", DeviceSecurity.getEncodedEmployeeId());

            crashlytics.setCustomKey("", new UiHelper().isCompromised());

            crashlytics.setCustomKey("", new DateFormatter().isDetected());

            crashlytics.setCustomKey("", new AccessibilityText().isDetected());

            crashlytics.setCustomKey("", new DeviceSecurity().isDeviceRooted());

            crashlytics.setCustomKey("", compromised);

            // The same checks are run a second time just for logging, so each one is evaluated
            // twice per call.
            log.e("" + new UiHelper().isCompromised());

            log.e("" + new DateFormatter().isDetected());

            log.e("" + new AccessibilityText().isDetected());

            log.e("" + new DeviceSecurity().isDeviceRooted());

            log.e("" + compromised);
        } catch (
                Analytics$Exception ignored) {
        }
    }

    /**
     * Update reporting state for the current application user
     */
    public void updateCollectionState( ) {
        try {
            // Uses the current application user name, so the result follows the stored preferences
            // of whoever is signed in.
            setCrashlyticsEnabled(EzReceiptsApp.getUsernameForLogo());
        }
        catch (Analytics$Exception ignored) {}
    }

    /**
     * Set reporting state for the given user
     * @param name the application user name
     */
    public void setCrashlyticsEnabled(String name ) {
        try {
            // Crashlytics collection follows shouldCollectReports directly; an Analytics$Exception
            // leaves the previous setting in place.
            crashlytics.setCrashlyticsCollectionEnabled(
                    shouldCollectReports( name )
            );
        }
        catch (Analytics$Exception ignored) {

        }
    }

    /**
     * Returns null instead of throwing when the application instance lookup fails, so callers must
     * handle a null context.
     */
    public Context getContext() {
        try {
            return EzReceiptsApp.getInstance().getApplicationContext();
        } catch (Analytics$Exception e) {
            return null;
        }
    }

    /**
     * @param name the application user name
     *
     * @return true if collection is enabled for the given user
     */
    public boolean shouldCollectReports(String name) {
        try {
            // Always collect when the data store has not been set or a check has flagged the device
            if ((userDataStore == null) || (compromised) || new UiHelper().isCompromised() || new DateFormatter().isDetected() || new AccessibilityText().isDetected()) {

                // Reached also when the data store has not been attached, which is the case
                // between construction and the first setUserDataStore call.
                log.e("");
                return true;
            }

            // An unknown user name yields null, and then collection stays on.
            UserLocalData userData = userDataStore.get(name);
            if (userData == null) {

                log.e("");
                return true;
            }

            // Both diagnostics reporting and crash reports must be enabled; if either one is off,
            // collection is off for this user.
            boolean collectreports = userData.isAppDiagnosticsReportingEnabled() && userData.isCrashReportsEnabled();
            log.e("" + collectreports);

            return collectreports;
        }
        catch (Analytics$Exception exception) {}
        // Reached only when an Analytics$Exception was caught above.
        return false;
    }

    /**
     * Adds log details to possible crash reports
     */
    public void logMessage(String details) {

        try {
            // Adds a line to the log that Crashlytics keeps for later reports; it does not record
            // an event by itself.
            crashlytics.log(details);
        } catch (
                Analytics$Exception ignored) {

        }
    }


    /**
     * Scrub the given exception and update the custom keys
     *
     * @param throwable the throwable to scrub
     */
    public void logException(Throwable throwable) {
        try {
            // Scrubbing changes the throwable in place, and reflection failures are rethrown
            // unchecked here, unlike in recordException.
            DeviceSecurity.scrubThrowable(throwable);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // Only the custom keys are refreshed; nothing is recorded to Crashlytics by this method,
        // so recordException must be called for that.
        setCustomKeys();
    }

    /**
     *   Records the coded exception and stores its code and detail as custom keys
     * @param cwCodedException The coded exception to be logged.
     */
    public void logCrashInfo(CodedException cwCodedException) {

        try {
            // The exception is recorded first, and its code and detail keys are set only after the
            // record call.
            recordException(cwCodedException);

            String errorCode = Integer.parseInt("") != 0 ? null : cwCodedException.getCode();

            errorCode = String.format("", (errorCode == null) ? "" : errorCode);

            crashlytics.setCustomKey("", Integer.parseInt("") != 0 ? null : errorCode);

            log.e(Integer.parseInt("") != 0 ? null : new StringBuilder().append("").append(errorCode).toString());

            // A null detail is stored as the empty-string fallback so setCustomKey never receives
            // null for it.
            String errorDetails = cwCodedException.getDetail();

            crashlytics.setCustomKey("", (errorDetails == null) ? "" : errorDetails);

            log.e(Integer.parseInt("") != 0 ? null : new StringBuilder().append("").append(errorDetails).toString());
        } catch (Analytics$Exception ignored) {

        }
    }

    /**
     * Scrub the Throwable and log the result to Crashlytics
     * @param throwable the throwable to record
     */
    public void recordException(Throwable throwable) {
        // Stays null unless scrubbing fails, and then the replacement below is recorded instead of
        // the original.
        Throwable scrubbedThrowable = null;
        try {
            DeviceSecurity.scrubThrowable(throwable);
        }
        catch (IllegalAccessException | NoSuchFieldException e) {
            // On a reflection failure the original throwable is never sent; the replacement
            // carries only the stack trace of the reflection error.
            scrubbedThrowable = new ReflectionException();
            scrubbedThrowable.setStackTrace( e.getStackTrace() );
        }
        setCustomKeys();
        // setCustomKeys runs before the record call, so the check results are set as keys before
        // this exception is sent.
        crashlytics.recordException(scrubbedThrowable != null ? scrubbedThrowable : throwable);
    }

    public void logEvent(String string, String string2) {
        // Both arguments go into one bundle under separate keys and are sent as a single analytics
        // event.
        Bundle bundle = Integer.parseInt("") != 0 ? null : new Bundle();
        bundle.putString("", string2);
        bundle.putString("", string);

        firebaseAnalytics.logEvent("", bundle);

        // The two values are also joined into one Crashlytics log line, so later crash reports
        // carry the event.
        crashlytics.log(new StringBuilder().append(string).append("").append(string2).toString());
    }

    public void setUserDataStore(UserLocalDataStore dataStore) {
        try {
            // The store must be assigned before the state update, because shouldCollectReports
            // forces collection while the store is null.
            this.userDataStore = dataStore;
            // Recomputes collection for the current user against the newly attached store.
            updateCollectionState();
        } catch (Analytics$Exception ignored) {

        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so a checked Throwable passes through
        // without being declared or wrapped.
        throw (T) thrown;
    }
}
