/*
 * Decides whether the device counts as rooted. isDeviceRooted runs six probes in order, and each
 * probe that fires adds just over 100 to a running score. The method then stores score >= 100 in
 * the rooted field through setRooted and returns it. Nearly every class, method and string the
 * probes touch is resolved by name at runtime through reflection and the
 * KeyValueBuilder$1.toString helpers, so the types involved show up only through casts. Two static
 * helpers sit alongside: scrubThrowable rewrites a Throwable field along a cause chain using
 * FileCipher, and getEncodedEmployeeId returns the current user's employee id passed through
 * FileCipher.
 */
package app.security;

import strings.StringTable;

import app.ui.binding.StringDecoder;

import ui.statusbar.TextUtil;

import app.state.StringPool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.google.firebase.crashlytics.ktx.KeyValueBuilder$1;
import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.analytics.AnalyticsHelper$NullPointerException;
import com.elrifen.ezreceipts.bean.UserLocalData;
import com.elrifen.ezreceipts.bean.store.UserLocalDataStore;

import app.home.model.MessageText;

import io.intercom.android.sdk.helpcenter.sections.HelpCenterCollectionContent$1;
import io.intercom.android.sdk.survey.ui.questiontype.choice.OtherOptionKt$1;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Principal;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import crypto2.FileCipher;

import locator.ServiceLocator;

import text.NumberText;

public class DeviceSecurity {
  /**
   * Last verdict written by isDeviceRooted through setRooted. It is false until the first run
   * finishes, and it is left unchanged when a run throws before reaching setRooted.
   */
  private boolean rooted;

  /**
   * Walks the throwable and then its cause chain, one link per recursive call. Null input returns
   * at once. For each link with a non-empty message, it overwrites a Throwable field, looked up by
   * name, with FileCipher.encryptString of that message when a FileCipher is registered, or with
   * the fallback literal otherwise. A link with a null or empty message keeps its field as it is,
   * but its cause is still visited.
   */
  public static void scrubThrowable(Throwable throwable)
      throws IllegalAccessException, NoSuchFieldException {
    if (throwable != null) {
      if (!TextUtils.isEmpty(throwable.getMessage())) {
        // Scrub the exception message
        Field field = Throwable.class.getDeclaredField("");
        // Field.set on a non-public field throws IllegalAccessException unless accessibility is
        // forced first, so this call must stay before the set below.
        field.setAccessible(true);
        // The registration check runs for every link. Example: a message "x" with a registered
        // FileCipher is stored as encryptString("x"); with no FileCipher, the fallback literal is
        // stored instead.
        field.set(
            throwable,
            ServiceLocator.isRegistered(FileCipher.class)
                ? ((FileCipher) ServiceLocator.get(FileCipher.class)).encryptString(throwable.getMessage())
                : "");
      }

      // Recursively scrub cause exceptions
      if (throwable.getCause() != null) {
        // Recursion depth equals the cause-chain length. Throwable.getCause returns null for a
        // throwable that is its own cause, which ends that chain.
        scrubThrowable(throwable.getCause());
      }
    }
  }

  /**
   * Returns FileCipher.encryptString of the decimal employee id for the user keyed by
   * EzReceiptsApp.getUsernameForLogo. For example, id 1234 gives encryptString("1234"). It falls
   * back to the literal at the end when no UserLocalDataStore is registered or the store returns
   * no data for that name.
   */
  public static String getEncodedEmployeeId() {
    if (ServiceLocator.isRegistered(UserLocalDataStore.class)) {
      // parsed selects the branch in the lookup below; when it is zero, the store registered in
      // ServiceLocator performs the get.
      int parsed = Integer.parseInt("");
      Class<FileCipher> cipherClass = null;
      UserLocalData userData =
          (UserLocalData) (parsed != 0 ? null
              : (UserLocalDataStore) ServiceLocator.get(UserLocalDataStore.class))
              .get(EzReceiptsApp.getUsernameForLogo());
      // A null result means the store holds nothing for the current logo username, and the method
      // falls through to the fallback literal.
      if (userData != null) {
        long employeeId = userData.getEmployeeId();
        // On the zero branch cipherClass becomes FileCipher.class, so the ServiceLocator lookup
        // below fetches the cipher. The id is turned into its decimal string only at the
        // encryption call.
        if (Integer.parseInt("") != 0) {
          employeeId = 0L;
        } else {
          cipherClass = FileCipher.class;
        }
        // Unlike the store lookup above, this FileCipher lookup has no isRegistered guard, so
        // callers rely on the cipher being registered whenever user data exists.
        return ((FileCipher) ServiceLocator.get(cipherClass))
            .encryptString(String.valueOf(employeeId));
      }
    }
    return "";
  }

  /**
   * Returns the application Context of the EzReceiptsApp instance, or null when that call throws
   * AnalyticsHelper$NullPointerException. In isDeviceRooted each caller dereferences the result
   * inside a try, so a null context ends only that probe, through its catch.
   */
  public Context getAppContext() {
    try {
      return EzReceiptsApp.getInstance().getApplicationContext();
    } catch (AnalyticsHelper$NullPointerException e) {
      return null;
    }
  }

  /**
   * Runs six probes in order and returns true when their summed score is at least 100. Each probe
   * that fires adds 100 plus its own power-of-two fraction (1/8, 1/16, 1/32, 1/64, 1/128, 1/256),
   * so one hit is enough and the fraction shows which probes fired. Example: 100.125 + 100.03125 =
   * 200.15625, and 0.15625 is 1/8 + 1/32. Probes one, two, five and six have their own catch
   * blocks. The other two, and the building of the package-name array, can throw straight out
   * through the outer catch.
   */
  public boolean isDeviceRooted() {
    try {
      // Starts at zero and only grows. The first probe assigns 100.125 rather than adding it,
      // which gives the same result because nothing has been added before it.
      double score = 0.0;
      // Scratch values shared by every block below. seed, factor and divisor feed the conditions
      // that pick each string source. step, key and later offset pick between paired branches.
      // check is refreshed from KeyValueBuilder$1.toString_2 before each runtime lookup.
      int seed;
      int factor;
      int divisor;
      int check;
      int step;
      String key;

      // Any of the listed files existing counts as a finding
      try {
        // The ten paths are filled in slot order 0 to 9 by the repeated blocks below. Each block
        // picks a source string, passes it through KeyValueBuilder$1.toString with its own number,
        // stores the result at slots[slot] and then advances slot.
        String[] suspectPaths = new String[10];
        int slot;
        String[] slots;
        // On the zero branch, slots aliases suspectPaths and slot starts at 0, so every later
        // store in this probe lands in suspectPaths.
        if (Integer.parseInt("") != 0) {
          seed = 1;
          slot = 1;
          slots = null;
        } else {
          seed = KeyValueBuilder$1.toString_2();
          slots = suspectPaths;
          slot = 0;
        }
        String entry = seed * 5 % seed == 0 ? "" : NumberText.decode(45, 25, "");
        if (Integer.parseInt("") != 0) {
          key = "";
          step = 5;
        } else {
          entry = KeyValueBuilder$1.toString(entry, -99);
          key = "";
          step = 3;
        }
        // Both branches above leave step non-zero (5 or 3), so the store runs and slot moves on to
        // 1. The else branch would rewind slot to 0 instead.
        if (step != 0) {
          slots[slot] = entry;
          key = "";
          slots = suspectPaths;
          slot = 1;
        } else {
          slot = 0;
        }

        // key was set by the branch just above and now decides how seed, factor and divisor are
        // set before the entry for slot 1 is chosen. The same three-step pattern repeats for each
        // later slot.
        if (Integer.parseInt(key) != 0) {
          slot = 1;
          seed = 1;
          factor = 1;
          divisor = 1;
        } else {
          seed = KeyValueBuilder$1.toString_2();
          factor = 5;
          divisor = seed;
        }
        entry = seed * factor % divisor != 0 ? TextUtil.decode("", 30, 106) : "";
        if (Integer.parseInt("") != 0) {
          key = "";
          step = 14;
        } else {
          entry = KeyValueBuilder$1.toString(entry, 24);
          key = "";
          step = 8;
        }
        if (step != 0) {
          slots[slot] = entry;
          key = "";
          slots = suspectPaths;
          slot = 2;
        }

        if (Integer.parseInt(key) != 0) {
          factor = 1;
          seed = 1;
          divisor = 1;
        } else {
          seed = KeyValueBuilder$1.toString_2();
          divisor = seed;
          factor = 2;
        }
        entry = seed * factor % divisor != 0 ? StringTable.decode(57, "") : "";
        if (Integer.parseInt("") != 0) {
          key = "";
          step = 11;
        } else {
          entry = KeyValueBuilder$1.toString(entry, 5);
          key = "";
          step = 9;
        }
        if (step != 0) {
          slots[slot] = entry;
          key = "";
          slot = 3;
          slots = suspectPaths;
        }

        if (Integer.parseInt(key) != 0) {
          seed = 1;
          factor = 1;
          divisor = 1;
        } else {
          seed = KeyValueBuilder$1.toString_2();
          factor = 5;
          divisor = seed;
        }
        entry = seed * factor % divisor == 0 ? "" : StringTable.decode(13, "");
        if (Integer.parseInt("") != 0) {
          key = "";
          step = 4;
        } else {
          entry = KeyValueBuilder$1.toString(entry, 5);
          key = "";
          step = 9;
        }
        if (step != 0) {
          slots[slot] = entry;
          key = "";
          slot = 4;
          slots = suspectPaths;
        }

        if (Integer.parseInt(key) != 0) {
          factor = 1;
          seed = 1;
          divisor = 1;
        } else {
          seed = KeyValueBuilder$1.toString_2();
          divisor = seed;
          factor = 2;
        }
        entry = seed * factor % divisor == 0 ? "" : TextUtil.decode("", 3, 8);
        if (Integer.parseInt("") != 0) {
          key = "";
          step = 15;
        } else {
          entry = KeyValueBuilder$1.toString(entry, 4);
          key = "";
          step = 3;
        }
        if (step != 0) {
          slots[slot] = entry;
          key = "";
          slots = suspectPaths;
          slot = 5;
        }

        if (Integer.parseInt(key) != 0) {
          seed = 1;
          factor = 1;
          divisor = 1;
        } else {
          seed = KeyValueBuilder$1.toString_2();
          factor = 5;
          divisor = seed;
        }
        entry = seed * factor % divisor == 0 ? "" : TextUtil.decode("", 48, 107);
        if (Integer.parseInt("") != 0) {
          key = "";
          step = 11;
        } else {
          entry = KeyValueBuilder$1.toString(entry, 399);
          key = "";
          step = 7;
        }
        // Unlike the blocks for slots 2 to 5, this one rewinds slot to 0 when step is zero. On the
        // taken path step is 7, so slot advances to 6.
        if (step != 0) {
          slots[slot] = entry;
          key = "";
          slots = suspectPaths;
          slot = 6;
        } else {
          slot = 0;
        }

        if (Integer.parseInt(key) != 0) {
          seed = 1;
          factor = 1;
          divisor = 1;
        } else {
          seed = KeyValueBuilder$1.toString_2();
          factor = 4;
          divisor = seed;
        }
        entry = seed * factor % divisor == 0 ? "" : TextUtil.decode("", 17, 107);
        if (Integer.parseInt("") != 0) {
          key = "";
          step = 12;
        } else {
          entry = KeyValueBuilder$1.toString(entry, -126);
          key = "";
          step = 10;
        }
        if (step != 0) {
          slots[slot] = entry;
          key = "";
          slots = suspectPaths;
          slot = 7;
        }

        if (Integer.parseInt(key) != 0) {
          seed = 1;
          factor = 1;
          divisor = 1;
        } else {
          seed = KeyValueBuilder$1.toString_2();
          factor = 4;
          divisor = seed;
        }
        entry = seed * factor % divisor != 0 ? StringTable.decode(13, "") : "";
        if (Integer.parseInt("") != 0) {
          key = "";
          step = 6;
        } else {
          entry = KeyValueBuilder$1.toString(entry, 143);
          key = "";
          step = 8;
        }
        if (step != 0) {
          slots[slot] = entry;
          key = "";
          slots = suspectPaths;
          slot = 8;
        }

        if (Integer.parseInt(key) != 0) {
          seed = 1;
          factor = 1;
          divisor = 1;
        } else {
          seed = KeyValueBuilder$1.toString_2();
          factor = 3;
          divisor = seed;
        }
        entry = seed * factor % divisor != 0 ? StringDecoder.decode(75, 116, "") : "";
        if (Integer.parseInt("") != 0) {
          key = "";
          step = 13;
        } else {
          entry = KeyValueBuilder$1.toString(entry, 1395);
          key = "";
          step = 4;
        }
        if (step != 0) {
          slots[slot] = entry;
          key = "";
          slots = suspectPaths;
          slot = 9;
        }

        if (Integer.parseInt(key) != 0) {
          seed = 1;
          factor = 1;
          divisor = 1;
        } else {
          seed = KeyValueBuilder$1.toString_2();
          factor = 4;
          divisor = seed;
        }
        // Slot 9 is stored without the step gate, using the same zero check to choose whether the
        // entry is transformed, which completes the array before the scan.
        entry = seed * factor % divisor == 0 ? "" : HelpCenterCollectionContent$1.regionMatches("", 57, 92);
        slots[slot] = Integer.parseInt("") == 0 ? KeyValueBuilder$1.toString(entry, 36) : entry;

        // All ten slots are read, so each must be filled. Every path is wrapped in a File, and a
        // no-argument boolean method, named at runtime on a class named at runtime, is invoked on
        // it. The first true result sets score to 100.125 and stops the scan, so later paths are
        // not probed.
        for (int index = 0; index < 10; index++) {
          String path = suspectPaths[index];
          File file = new File(path);
          if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
          } else {
            seed = KeyValueBuilder$1.toString_2();
            factor = 4;
            divisor = seed;
          }
          // The class and method are resolved again on every iteration. A ClassNotFoundException,
          // a NoSuchMethodException, or a null or non-Boolean result ends the whole probe through
          // the empty catch, leaving score at 0.
          Class<?> fileClass = Class.forName(KeyValueBuilder$1.toString(seed * factor % divisor != 0
              ? KeyValueBuilder$1.toString("", 8)
              : "", 2565));
          check = KeyValueBuilder$1.toString_2();
          if ((Boolean) fileClass.getMethod(KeyValueBuilder$1.toString(check * 2 % check == 0 ? ""
              : NumberText.decode(24, 40, ""), -45)).invoke(file)) {
            score = 100.125;
            break;
          }
        }
      } catch (Exception e) {
      }

      // Each entry of a looked-up list value is probed as a directory
      try {
        // Resolves a class by name and a static no-argument method on it. invoke(null) needs that
        // method to be static, and its result becomes the receiver of the one-argument lookup
        // further down.
        check = KeyValueBuilder$1.toString_2();
        Class<?> sourceClass = Class.forName(KeyValueBuilder$1.toString(check * 4 % check == 0
            ? "" : TextUtil.decode("", 100, 81), 3355));
        check = KeyValueBuilder$1.toString_2();
        Method sourceMethod = sourceClass.getMethod(KeyValueBuilder$1.toString(check * 4 % check == 0 ? ""
            : KeyValueBuilder$1.toString("", 61), 6));
        Object source;
        if (Integer.parseInt("") != 0) {
          step = 7;
          source = null;
        } else {
          source = sourceMethod.invoke(null);
          step = 6;
        }
        if (step != 0) {
          seed = KeyValueBuilder$1.toString_2();
          divisor = seed;
        } else {
          seed = 1;
          divisor = 1;
          source = null;
        }
        Class<?> lookupClass = Class.forName(KeyValueBuilder$1.toString(seed * 5 % divisor == 0 ? ""
            : androidx.core.text.b_2.b("", 115), 155));
        check = KeyValueBuilder$1.toString_2();
        String lookupName = KeyValueBuilder$1.toString(check * 2 % check != 0 ? StringTable.decode(11, "")
            : "", 19);
        Class<?>[] lookupTypes = new Class<?>[1];
        check = KeyValueBuilder$1.toString_2();
        lookupTypes[0] = Class.forName(KeyValueBuilder$1.toString(check * 3 % check != 0
            ? StringDecoder.decode(91, 30, "") : "", 121));
        // The lookup method takes one parameter whose type is also resolved by name. It is invoked
        // on source with a single string argument, and its result must be a String, otherwise the
        // cast below throws and this probe ends.
        Method lookup = lookupClass.getMethod(lookupName, lookupTypes);
        Object[] lookupArgs = new Object[1];
        check = KeyValueBuilder$1.toString_2();
        lookupArgs[0] = KeyValueBuilder$1.toString(check * 5 % check != 0
            ? OtherOptionKt$1.lastIndexOf("", 36, 2) : "", 24);
        Object lookupResult = lookup.invoke(source, lookupArgs);
        String value;
        String separator;
        if (Integer.parseInt("") != 0) {
          step = 7;
          value = null;
          separator = null;
        } else {
          value = (String) lookupResult;
          separator = "";
          step = 11;
        }
        String[] dirs;
        int length;
        if (step != 0) {
          // String.split takes a regular expression, and a value that contains no match of it
          // yields one entry holding the whole value, which is still probed.
          dirs = value.split(separator);
          length = dirs.length;
        } else {
          dirs = null;
          length = 1;
        }
        int index = 0;
        // A suffix is appended to each entry to form a candidate. If the boolean method fails on
        // the candidate, the candidate minus its last two characters is tried. Passing either adds
        // 100.0625 and stops; failing both moves on to the next entry.
        while (index < length) {
          String dir = dirs[index];
          check = KeyValueBuilder$1.toString_2();
          String candidate = dir.concat(KeyValueBuilder$1.toString(check * 2 % check != 0
              ? TextUtil.decode("", 14, 110) : "", 111));
          File candidateFile = new File(candidate);
          if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
          } else {
            seed = KeyValueBuilder$1.toString_2();
            factor = 4;
            divisor = seed;
          }
          Class<?> fileClass = Class.forName(KeyValueBuilder$1.toString(seed * factor % divisor == 0 ? ""
              : OtherOptionKt$1.lastIndexOf("", 104, 60), 208));
          check = KeyValueBuilder$1.toString_2();
          if (!(Boolean) fileClass.getMethod(KeyValueBuilder$1.toString(check * 4 % check == 0
              ? "" : TextUtil.decode("", 108, 41), 6)).invoke(candidateFile)) {
            // Example: a 12-character candidate is cut to its first 10 characters. A candidate
            // shorter than 2 characters makes substring throw, which ends the probe through the
            // catch below.
            String trimmed = candidate.substring(0, candidate.length() - 2);
            File trimmedFile = new File(trimmed);
            if (Integer.parseInt("") != 0) {
              seed = 1;
              factor = 1;
              divisor = 1;
            } else {
              seed = KeyValueBuilder$1.toString_2();
              divisor = seed;
              factor = 4;
            }
            String trimmedClassName = seed * factor % divisor != 0 ? TextUtil.decode("", 45, 31) : "";
            if (Integer.parseInt("") == 0) {
              trimmedClassName = KeyValueBuilder$1.toString(trimmedClassName, 375);
            }
            Class<?> trimmedFileClass = Class.forName(trimmedClassName);
            check = KeyValueBuilder$1.toString_2();
            if (!(Boolean) trimmedFileClass.getMethod(KeyValueBuilder$1.toString(check * 4 % check == 0
                ? "" : NumberText.decode(114, 35, ""), 6))
                .invoke(trimmedFile)) {
              // Only this path advances index. When either check passes, control falls through to
              // the score update and the break.
              index++;
              continue;
            }
          }
          score += 100.0625;
          break;
        }
      } catch (Exception e) {
      }

      // A missing marker file counts as a finding
      check = KeyValueBuilder$1.toString_2();
      // This probe and the token probe after it have no catch of their own. A missing class,
      // method or field here escapes to the outer catch, is rethrown, and leaves rooted unchanged.
      String markerPath = check * 5 % check == 0 ? "" : androidx.core.text.b_2.b("", 30);
      if (Integer.parseInt("") != 0) {
        step = 12;
      } else {
        markerPath = KeyValueBuilder$1.toString(markerPath, -16);
        step = 6;
      }
      File markerFile = new File(markerPath);
      if (step != 0) {
        seed = KeyValueBuilder$1.toString_2();
        divisor = seed;
        factor = 2;
      } else {
        factor = 1;
        seed = 1;
        divisor = 1;
      }
      Class<?> markerFileClass = Class.forName(KeyValueBuilder$1.toString(seed * factor % divisor != 0
          ? StringPool.decode(46, "") : "", 18));
      check = KeyValueBuilder$1.toString_2();
      // Here a false result from the runtime-named boolean method is the finding, adding
      // 100.03125; a true result adds nothing.
      if (!(Boolean) markerFileClass.getMethod(KeyValueBuilder$1.toString(check * 2 % check == 0 ? ""
          : NumberText.decode(10, 115, ""), 315)).invoke(markerFile)) {
        score += 100.03125;
      }

      // A static string field is split and searched for one expected token
      check = KeyValueBuilder$1.toString_2();
      // holderName names a class whose public static field, named below, is read with get(null).
      // getField finds only public fields, and a null field value makes split throw out of the
      // method.
      String holderName = check * 4 % check != 0 ? TextUtil.decode("", 88, 105) : "";
      if (Integer.parseInt("") != 0) {
        step = 10;
      } else {
        holderName = KeyValueBuilder$1.toString(holderName, 95);
        step = 4;
      }
      Class<?> holderClass;
      if (step != 0) {
        holderClass = Class.forName(holderName);
        check = KeyValueBuilder$1.toString_2();
      } else {
        holderClass = null;
        check = 1;
      }
      String fieldName = check * 4 % check != 0 ? androidx.core.text.b_2.b("", 80) : "";
      if (Integer.parseInt("") != 0) {
        key = "";
        step = 9;
      } else {
        fieldName = KeyValueBuilder$1.toString(fieldName, 1431);
        key = "";
        step = 5;
      }
      Object fieldValue;
      int offset;
      if (step != 0) {
        fieldValue = holderClass.getField(fieldName).get(null);
        key = "";
        offset = 0;
      } else {
        // offset only gates the branches that follow. On the path where step is non-zero, offset
        // ends at 7, so tokens always comes from split on that path.
        offset = step + 14;
        fieldValue = null;
      }
      String fieldText;
      String separator;
      if (Integer.parseInt(key) != 0) {
        offset += 4;
        fieldText = null;
        separator = null;
      } else {
        fieldText = (String) fieldValue;
        offset += 7;
        separator = "";
      }
      String[] tokens;
      if (offset != 0) {
        tokens = fieldText.split(separator);
      } else {
        tokens = null;
      }
      int tokenCount = tokens.length;
      // noneMatched stays 1 unless some token equals the expected string. Repeated matches just
      // set it to 0 again. Example: tokens {a, b} with neither equal adds 100.015625; if b is
      // equal, nothing is added.
      int noneMatched = 1;
      for (int i = 0; i < tokenCount; i++) {
        String token = tokens[i];
        check = KeyValueBuilder$1.toString_2();
        if (token.equals(KeyValueBuilder$1.toString(check * 3 % check == 0 ? ""
            : StringTable.decode(29, ""), 6))) {
          noneMatched = 0;
        }
      }
      if (noneMatched != 0) {
        score += 100.015625;
      }

      // Any of the listed packages being installed counts as a finding
      String[] packageNames = new String[10];
      int slot;
      String[] slots;
      if (Integer.parseInt("") != 0) {
        seed = 1;
        slot = 1;
        slots = null;
      } else {
        seed = KeyValueBuilder$1.toString_2();
        slots = packageNames;
        slot = 0;
      }
      String entry = seed * 4 % seed == 0 ? "" : HelpCenterCollectionContent$1.regionMatches("", 78, 118);
      if (Integer.parseInt("") != 0) {
        key = "";
        step = 9;
      } else {
        entry = KeyValueBuilder$1.toString(entry, 3);
        key = "";
        step = 10;
      }
      if (step != 0) {
        slots[slot] = entry;
        key = "";
        slots = packageNames;
        slot = 1;
      } else {
        slot = 0;
      }

      if (Integer.parseInt(key) != 0) {
        slot = 1;
        seed = 1;
        factor = 1;
        divisor = 1;
      } else {
        seed = KeyValueBuilder$1.toString_2();
        divisor = seed;
        factor = 3;
      }
      entry = seed * factor % divisor == 0 ? "" : KeyValueBuilder$1.toString("", 29);
      if (Integer.parseInt("") != 0) {
        key = "";
        step = 7;
      } else {
        entry = KeyValueBuilder$1.toString(entry, 3);
        key = "";
        step = 5;
      }
      if (step != 0) {
        slots[slot] = entry;
        key = "";
        slots = packageNames;
        slot = 2;
      }

      if (Integer.parseInt(key) != 0) {
        seed = 1;
        factor = 1;
        divisor = 1;
      } else {
        seed = KeyValueBuilder$1.toString_2();
        divisor = seed;
        factor = 4;
      }
      entry = seed * factor % divisor != 0 ? StringDecoder.decode(18, 34, "") : "";
      if (Integer.parseInt("") != 0) {
        key = "";
        step = 14;
      } else {
        entry = KeyValueBuilder$1.toString(entry, 56);
        key = "";
        step = 6;
      }
      if (step != 0) {
        slots[slot] = entry;
        key = "";
        slots = packageNames;
        slot = 3;
      }

      if (Integer.parseInt(key) != 0) {
        factor = 1;
        seed = 1;
        divisor = 1;
      } else {
        seed = KeyValueBuilder$1.toString_2();
        divisor = seed;
        factor = 2;
      }
      entry = seed * factor % divisor != 0 ? HelpCenterCollectionContent$1.regionMatches("", 27, 102) : "";
      if (Integer.parseInt("") != 0) {
        key = "";
        step = 12;
      } else {
        entry = KeyValueBuilder$1.toString(entry, 4);
        key = "";
        step = 2;
      }
      if (step != 0) {
        slots[slot] = entry;
        key = "";
        slots = packageNames;
        slot = 4;
      }

      if (Integer.parseInt(key) != 0) {
        seed = 1;
        factor = 1;
        divisor = 1;
      } else {
        seed = KeyValueBuilder$1.toString_2();
        divisor = seed;
        factor = 4;
      }
      entry = seed * factor % divisor != 0 ? androidx.core.text.b_2.b("", 65) : "";
      if (Integer.parseInt("") != 0) {
        key = "";
        step = 6;
      } else {
        entry = KeyValueBuilder$1.toString(entry, 363);
        key = "";
        step = 8;
      }
      if (step != 0) {
        slots[slot] = entry;
        key = "";
        slots = packageNames;
        slot = 5;
      }

      if (Integer.parseInt(key) != 0) {
        factor = 1;
        seed = 1;
        divisor = 1;
      } else {
        seed = KeyValueBuilder$1.toString_2();
        divisor = seed;
        factor = 2;
      }
      entry = seed * factor % divisor != 0 ? OtherOptionKt$1.lastIndexOf("", 38, 37) : "";
      if (Integer.parseInt("") != 0) {
        key = "";
        step = 15;
      } else {
        entry = KeyValueBuilder$1.toString(entry, 143);
        key = "";
        step = 6;
      }
      if (step != 0) {
        slots[slot] = entry;
        key = "";
        slots = packageNames;
        slot = 6;
      } else {
        slot = 0;
      }

      if (Integer.parseInt(key) != 0) {
        seed = 1;
        factor = 1;
        divisor = 1;
      } else {
        seed = KeyValueBuilder$1.toString_2();
        divisor = seed;
        factor = 4;
      }
      entry = seed * factor % divisor == 0 ? "" : StringDecoder.decode(107, 103, "");
      if (Integer.parseInt("") != 0) {
        key = "";
        step = 4;
      } else {
        entry = KeyValueBuilder$1.toString(entry, 85);
        key = "";
        step = 12;
      }
      if (step != 0) {
        slots[slot] = entry;
        key = "";
        slots = packageNames;
        slot = 7;
      }

      if (Integer.parseInt(key) != 0) {
        seed = 1;
        factor = 1;
        divisor = 1;
      } else {
        seed = KeyValueBuilder$1.toString_2();
        divisor = seed;
        factor = 5;
      }
      entry = seed * factor % divisor == 0 ? "" : NumberText.decode(87, 45, "");
      if (Integer.parseInt("") != 0) {
        key = "";
        step = 6;
      } else {
        entry = KeyValueBuilder$1.toString(entry, 5);
        key = "";
        step = 15;
      }
      if (step != 0) {
        slots[slot] = entry;
        key = "";
        slots = packageNames;
        slot = 8;
      }

      if (Integer.parseInt(key) != 0) {
        seed = 1;
        factor = 1;
        divisor = 1;
      } else {
        seed = KeyValueBuilder$1.toString_2();
        divisor = seed;
        factor = 5;
      }
      entry = seed * factor % divisor != 0 ? androidx.core.text.b_2.b("", 2) : "";
      slots[slot] = Integer.parseInt("") == 0 ? KeyValueBuilder$1.toString(entry, 142) : entry;

      // Slot 9 is chosen here rather than carried over from the previous block, and the name is
      // written through packageNames directly.
      if (Integer.parseInt("") != 0) {
        seed = 1;
        divisor = 1;
        slot = 0;
      } else {
        seed = KeyValueBuilder$1.toString_2();
        divisor = seed;
        slot = 9;
      }
      String lastName = KeyValueBuilder$1.toString(seed * 2 % divisor == 0 ? ""
          : StringTable.decode(31, ""), 3);
      packageNames[slot] = lastName;

      try {
        // The PackageManager is kept as an Object and every call on it goes through reflection. A
        // null context from getAppContext ends this probe through the outer catch.
        Object packageManager = getAppContext().getPackageManager();
        for (int index = 0; index < 10; index++) {
          String packageName = packageNames[index];
          try {
            Class<Method> methodClass;
            // Each name is looked up through a nested reflective call. invoker is Method.invoke
            // itself, found by name with (Object, Object[]) parameters. It is called with getInfo
            // as target and {packageManager, {packageName, 1}} as arguments, which amounts to
            // getInfo.invoke(packageManager, packageName, 1).
            if (Integer.parseInt("") != 0) {
              methodClass = null;
              seed = 1;
            } else {
              methodClass = Method.class;
              seed = KeyValueBuilder$1.toString_2();
            }
            String invokeName = seed * 5 % seed == 0 ? "" : StringPool.decode(103, "");
            if (Integer.parseInt("") != 0) {
              key = "";
              step = 15;
            } else {
              invokeName = KeyValueBuilder$1.toString(invokeName, 23);
              key = "";
              step = 2;
            }
            Class<?>[] invokeTypes;
            Class<?>[] invokeTypesRef;
            int argOffset;
            if (step != 0) {
              invokeTypes = new Class<?>[2];
              key = "";
              invokeTypesRef = invokeTypes;
              argOffset = 0;
            } else {
              argOffset = step + 7;
              invokeTypesRef = null;
              invokeTypes = null;
            }
            int position;
            Class<Object> objectClass;
            if (Integer.parseInt(key) != 0) {
              argOffset += 10;
              position = 1;
              objectClass = null;
            } else {
              argOffset += 4;
              objectClass = Object.class;
              position = 0;
              key = "";
            }
            int nextPosition;
            if (argOffset != 0) {
              // invokeTypes becomes {Object.class, Object[].class}. That is the parameter list of
              // Method.invoke, the only public Method member with that signature, which is what
              // makes the getMethod call below resolve.
              invokeTypes[position] = objectClass;
              key = "";
              invokeTypes = invokeTypesRef;
              nextPosition = 1;
              argOffset = 0;
            } else {
              argOffset += 14;
              nextPosition = 0;
            }
            if (Integer.parseInt(key) != 0) {
              argOffset += 15;
            } else {
              invokeTypes[nextPosition] = Object[].class;
              argOffset += 14;
              key = "";
            }
            Method invoker;
            Class<?> managerClass;
            if (argOffset != 0) {
              invoker = methodClass.getMethod(invokeName, invokeTypesRef);
              managerClass = packageManager.getClass();
              key = "";
            } else {
              invoker = null;
              managerClass = null;
            }
            if (Integer.parseInt(key) != 0) {
              factor = 1;
              seed = 1;
              divisor = 1;
            } else {
              seed = KeyValueBuilder$1.toString_2();
              divisor = seed;
              factor = 2;
            }
            String infoName = seed * factor % divisor == 0 ? "" : OtherOptionKt$1.lastIndexOf("", 34, 64);
            if (Integer.parseInt("") != 0) {
              key = "";
              step = 10;
            } else {
              infoName = KeyValueBuilder$1.toString(infoName, 25);
              key = "";
              step = 14;
            }
            Class<?>[] infoTypes;
            Class<?>[] infoTypesRef;
            if (step != 0) {
              infoTypes = new Class<?>[2];
              key = "";
              infoTypesRef = infoTypes;
              argOffset = 0;
            } else {
              argOffset = step + 7;
              infoTypesRef = null;
              infoTypes = null;
            }
            Class<String> stringClass;
            if (Integer.parseInt(key) != 0) {
              argOffset += 5;
              position = 1;
              stringClass = null;
            } else {
              argOffset += 14;
              stringClass = String.class;
              key = "";
              position = 0;
            }
            if (argOffset != 0) {
              infoTypes[position] = stringClass;
              key = "";
              infoTypes = infoTypesRef;
              nextPosition = 1;
              argOffset = 0;
            } else {
              argOffset += 9;
              nextPosition = 0;
            }
            Method getInfo;
            if (Integer.parseInt(key) != 0) {
              argOffset += 10;
              getInfo = null;
            } else {
              // infoTypes becomes {String.class, int.class}. getInfo is the package-manager method
              // with that signature, named at runtime and looked up on the concrete class of the
              // manager object.
              infoTypes[nextPosition] = int.class;
              getInfo = managerClass.getMethod(infoName, infoTypesRef);
              argOffset += 2;
              key = "";
            }
            Object[] invokeArgs;
            Object[] invokeArgsRef;
            if (argOffset != 0) {
              invokeArgs = new Object[2];
              key = "";
              invokeArgsRef = invokeArgs;
              argOffset = 0;
            } else {
              argOffset += 5;
              invokeArgsRef = null;
              invokeArgs = null;
            }
            if (Integer.parseInt(key) != 0) {
              argOffset += 4;
            } else {
              invokeArgs[0] = packageManager;
              argOffset += 11;
              key = "";
            }
            Object[] outerArgs;
            int argCount;
            if (argOffset != 0) {
              key = "";
              outerArgs = invokeArgsRef;
              argCount = 2;
              argOffset = 0;
            } else {
              argOffset += 14;
              argCount = 1;
              outerArgs = null;
            }
            Object[] infoArgs;
            Object[] infoArgsRef;
            if (Integer.parseInt(key) != 0) {
              argOffset += 12;
              infoArgs = null;
              infoArgsRef = null;
            } else {
              infoArgs = new Object[argCount];
              argOffset += 7;
              key = "";
              infoArgsRef = infoArgs;
            }
            if (argOffset != 0) {
              infoArgs[0] = packageName;
              key = "";
              infoArgs = infoArgsRef;
              argOffset = 0;
            } else {
              argOffset += 9;
            }
            Integer flags;
            if (Integer.parseInt(key) != 0) {
              argOffset += 10;
              flags = null;
            } else {
              flags = new Integer(1);
              argOffset += 15;
              key = "";
            }
            Object info;
            if (argOffset != 0) {
              // outerArgs aliases invokeArgsRef, so slot 1 of the outer array receives the inner
              // {packageName, 1} array before the call. An exception thrown inside getInfo reaches
              // this loop as InvocationTargetException, which the per-name catch absorbs.
              infoArgs[1] = flags;
              outerArgs[1] = infoArgsRef;
              info = invoker.invoke(getInfo, invokeArgsRef);
              key = "";
            } else {
              info = null;
            }
            if (Integer.parseInt(key) != 0) {
              score = 1.0;
            } else {
              // A result that is not a PackageInfo throws ClassCastException. That is not caught
              // per name, so it ends the whole probe instead of moving on to the next name.
              PackageInfo installed = (PackageInfo) info;
            }
            // Reaching here means the nested invoke returned normally for this name. The probe
            // adds 100.0078125 and stops at the first such name.
            score += 100.0078125;
            break;
          } catch (InvocationTargetException e) {
            // The lookup failed for this name; go on with the next one
          }
        }
      } catch (Exception e) {
      }

      // Installed packages are matched by name, class name, permissions and signing certificate
      try {
        // Scans the installed packages returned by a one-int manager method. Packages are filtered
        // by name, then by application class name, then by permissions and signing certificates.
        // The first package that passes adds 100.00390625 and ends the scan.
        Context context = getAppContext();
        PackageManager manager;
        if (Integer.parseInt("") != 0) {
          manager = null;
          seed = 1;
        } else {
          manager = context.getPackageManager();
          seed = KeyValueBuilder$1.toString_2();
        }
        Class<?> managerClass = Class.forName(KeyValueBuilder$1.toString(seed * 2 % seed == 0
            ? ""
            : StringPool.decode(95, ""), 62));
        check = KeyValueBuilder$1.toString_2();
        Method listMethod = managerClass.getMethod(KeyValueBuilder$1.toString(check * 3 % check != 0
            ? HelpCenterCollectionContent$1.regionMatches("", 57, 68)
            : "", -43), int.class);
        Object listResult;
        if (Integer.parseInt("") != 0) {
          listResult = null;
          step = 11;
        } else {
          // 4160 is passed to the list method as given. The loop later reads requestedPermissions
          // and signatures from each PackageInfo, and a null signatures array makes
          // signatures.length throw, ending the probe.
          listResult = listMethod.invoke(manager, 4160);
          step = 13;
        }
        List<?> packages;
        if (step != 0) {
          packages = (List<?>) listResult;
          check = KeyValueBuilder$1.toString_2();
        } else {
          check = 1;
          packages = null;
        }
        Class<?> listClass = Class.forName(KeyValueBuilder$1.toString(check * 5 % check != 0
            ? NumberText.decode(74, 53, "")
            : "", 84));
        check = KeyValueBuilder$1.toString_2();
        Method countMethod = listClass.getMethod(KeyValueBuilder$1.toString(check * 5 % check == 0 ? ""
            : NumberText.decode(124, 32, ""), 1053));
        Object countResult;
        if (Integer.parseInt("") != 0) {
          key = "";
          countResult = null;
          step = 13;
        } else {
          // count comes from a no-argument method, on a class named at runtime, invoked on the
          // list, and it must come back as an Integer.
          countResult = countMethod.invoke(packages);
          key = "";
          step = 9;
        }
        int count;
        if (step != 0) {
          count = (Integer) countResult;
          key = "";
        } else {
          count = 1;
        }
        if (Integer.parseInt(key) != 0) {
          seed = 1;
          factor = 1;
          divisor = 1;
        } else {
          seed = KeyValueBuilder$1.toString_2();
          divisor = seed;
          factor = 3;
        }
        // Three patterns are compiled once, before the loop, through a static String-argument
        // method whose results are cast to Pattern. They are matched against application class
        // names, certificate principal names and package names.
        Class<?> classPatternSource = Class.forName(KeyValueBuilder$1.toString(seed * factor % divisor != 0
            ? StringTable.decode(18, "")
            : "", -42));
        check = KeyValueBuilder$1.toString_2();
        Method compileClassPattern = classPatternSource.getMethod(KeyValueBuilder$1.toString(check * 5 % check == 0 ? ""
            : StringPool.decode(53, ""), -20), String.class);
        Object[] classPatternArgs = new Object[1];
        check = KeyValueBuilder$1.toString_2();
        classPatternArgs[0] = KeyValueBuilder$1.toString(check * 5 % check != 0
            ? HelpCenterCollectionContent$1.regionMatches("", 24, 50)
            : "", 58);
        Object compiledClassPattern = compileClassPattern.invoke(null, classPatternArgs);
        Pattern classNamePattern;
        if (Integer.parseInt("") != 0) {
          classNamePattern = null;
          seed = 1;
        } else {
          classNamePattern = (Pattern) compiledClassPattern;
          seed = KeyValueBuilder$1.toString_2();
        }
        Class<?> subjectPatternSource = Class.forName(KeyValueBuilder$1.toString(seed * 5 % seed == 0
            ? "" : MessageText.decode(99, 28, ""), 3));
        check = KeyValueBuilder$1.toString_2();
        Method compileSubjectPattern = subjectPatternSource.getMethod(KeyValueBuilder$1.toString(check * 2 % check != 0
            ? HelpCenterCollectionContent$1.regionMatches("", 23, 86) : "", 4),
            String.class);
        Object[] subjectPatternArgs = new Object[1];
        check = KeyValueBuilder$1.toString_2();
        subjectPatternArgs[0] = KeyValueBuilder$1.toString(check * 3 % check == 0
            ? ""
            : OtherOptionKt$1.lastIndexOf("", 34, 67), 65);
        Object compiledSubjectPattern = compileSubjectPattern.invoke(null, subjectPatternArgs);
        Pattern subjectPattern;
        if (Integer.parseInt("") != 0) {
          subjectPattern = null;
          seed = 1;
        } else {
          subjectPattern = (Pattern) compiledSubjectPattern;
          seed = KeyValueBuilder$1.toString_2();
        }
        Class<?> packagePatternSource = Class.forName(KeyValueBuilder$1.toString(seed * 2 % seed != 0
            ? MessageText.decode(52, 93, "") : "", 5));
        check = KeyValueBuilder$1.toString_2();
        Method compilePackagePattern = packagePatternSource.getMethod(KeyValueBuilder$1.toString(check * 3 % check != 0
            ? StringTable.decode(89, "") : "", -43),
            String.class);
        Object[] packagePatternArgs = new Object[1];
        check = KeyValueBuilder$1.toString_2();
        packagePatternArgs[0] = KeyValueBuilder$1.toString(check * 3 % check != 0 ? StringTable.decode(46, "")
            : "", 5);
        Pattern packageNamePattern = (Pattern) compilePackagePattern.invoke(null, packagePatternArgs);

        // The label lets the signature loop, two levels down, end the whole package scan as soon
        // as one package counts.
        scan:
        for (int index = 0; index < count; index++) {
          // packages.get is called directly, so the list must hold at least count elements, and
          // each element must be a PackageInfo.
          Object item = packages.get(index);
          PackageInfo info;
          PackageInfo current;
          if (Integer.parseInt("") != 0) {
            info = null;
            current = null;
            step = 8;
          } else {
            info = (PackageInfo) item;
            current = info;
            step = 13;
          }
          String packageName;
          if (step != 0) {
            packageName = info.packageName;
            check = KeyValueBuilder$1.toString_2();
          } else {
            packageName = null;
            check = 1;
          }
          Class<?> nameClass = Class.forName(KeyValueBuilder$1.toString(check * 2 % check != 0
              ? MessageText.decode(61, 37, "") : "", 5));
          check = KeyValueBuilder$1.toString_2();
          Method nameMeasure = nameClass.getMethod(KeyValueBuilder$1.toString(check * 4 % check == 0
              ? ""
              : KeyValueBuilder$1.toString("", 72), 6));
          // Packages are split on an integer measure of the name. When it equals 20, the name must
          // pass the include test and fail the exclude test. Otherwise it must fully match
          // packageNamePattern. Failing any of these skips to the next package.
          if (((Integer) (Integer.parseInt("") != 0 ? null : nameMeasure.invoke(packageName))).intValue() == 20) {
            check = KeyValueBuilder$1.toString_2();
            Class<?> includeClass = Class.forName(KeyValueBuilder$1.toString(check * 4 % check == 0
                ? "" : StringDecoder.decode(82, 37, ""), 4));
            check = KeyValueBuilder$1.toString_2();
            Method includeTest = includeClass.getMethod(KeyValueBuilder$1.toString(check * 2 % check == 0
                ? "" : TextUtil.decode("", 66, 105), 625),
                String.class);
            Object[] includeArgs = new Object[1];
            check = KeyValueBuilder$1.toString_2();
            includeArgs[0] = KeyValueBuilder$1.toString(check * 5 % check != 0
                ? StringPool.decode(29, "") : "", 33);
            // The include and exclude tests are one-String methods invoked with packageName as the
            // receiver and the built string as the argument.
            if (!(Boolean) includeTest.invoke(packageName, includeArgs)) {
              continue;
            }
            check = KeyValueBuilder$1.toString_2();
            Class<?> excludeClass = Class.forName(KeyValueBuilder$1.toString(check * 2 % check == 0
                ? "" : NumberText.decode(104, 57, ""), 3));
            check = KeyValueBuilder$1.toString_2();
            Method excludeTest = excludeClass.getMethod(KeyValueBuilder$1.toString(check * 5 % check == 0
                ? "" : OtherOptionKt$1.lastIndexOf("", 89, 49), 261),
                String.class);
            Object[] excludeArgs = new Object[1];
            check = KeyValueBuilder$1.toString_2();
            String excluded = check * 3 % check == 0 ? "" : MessageText.decode(96, 44, "");
            excludeArgs[0] = KeyValueBuilder$1.toString(excluded, 102);
            if ((Boolean) excludeTest.invoke(packageName, excludeArgs)) {
              continue;
            }
          } else {
            check = KeyValueBuilder$1.toString_2();
            Class<?> packageMatcherSource = Class.forName(KeyValueBuilder$1.toString(check * 5 % check == 0
                ? "" : androidx.core.text.b_2.b("", 122),
                1363));
            check = KeyValueBuilder$1.toString_2();
            String packageMatcherName = KeyValueBuilder$1.toString(check * 4 % check == 0 ? ""
                : StringPool.decode(14, ""), -71);
            Class<?>[] packageMatcherTypes = new Class<?>[1];
            check = KeyValueBuilder$1.toString_2();
            packageMatcherTypes[0] = Class.forName(KeyValueBuilder$1.toString(check * 2 % check != 0
                ? StringPool.decode(65, "") : "", 98));
            if (!((Matcher) packageMatcherSource.getMethod(packageMatcherName, packageMatcherTypes)
                .invoke(packageNamePattern, packageName)).matches()) {
              continue;
            }
          }
          String className = current.applicationInfo.className;
          // A package with no application class name is skipped entirely, and none of the checks
          // below run for it.
          if (className != null) {
            check = KeyValueBuilder$1.toString_2();
            // An exact match of the class name counts on its own, before any pattern, permission
            // or certificate check, and the break ends the package loop.
            if (className.equals(KeyValueBuilder$1.toString(check * 5 % check == 0
                ? ""
                : OtherOptionKt$1.lastIndexOf("", 121, 77), 585))) {
              score += 100.00390625;
              break;
            }
            check = KeyValueBuilder$1.toString_2();
            String classMatcherSourceName = check * 5 % check != 0 ? StringTable.decode(49, "") : "";
            if (Integer.parseInt("") == 0) {
              classMatcherSourceName = KeyValueBuilder$1.toString(classMatcherSourceName, 115);
            }
            Class<?> classMatcherSource = Class.forName(classMatcherSourceName);
            check = KeyValueBuilder$1.toString_2();
            String classMatcherName = KeyValueBuilder$1.toString(check * 3 % check != 0
                ? TextUtil.decode("", 53, 7) : "", 45);
            Class<?>[] classMatcherTypes = new Class<?>[1];
            check = KeyValueBuilder$1.toString_2();
            classMatcherTypes[0] = Class.forName(KeyValueBuilder$1.toString(check * 2 % check != 0
                ? StringPool.decode(26, "") : "", -8));
            // Only a full match of classNamePattern leads on to the permission and certificate
            // checks; otherwise the loop moves to the next package.
            if (((Matcher) classMatcherSource.getMethod(classMatcherName, classMatcherTypes)
                .invoke(classNamePattern, className)).matches()) {
              long firstInstallTime = current.firstInstallTime;
              String[] requestedPermissions = current.requestedPermissions;
              // Becomes 1 when any requested permission passes the test below. A null permissions
              // array leaves it at 0, which narrows the certificate checks that follow.
              int permissionFound = 0;
              if (requestedPermissions != null) {
                for (String permission : requestedPermissions) {
                  if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                    divisor = 1;
                  } else {
                    seed = KeyValueBuilder$1.toString_2();
                    divisor = seed;
                    factor = 3;
                  }
                  String testerName = seed * factor % divisor != 0 ? TextUtil.decode("", 58, 4) : "";
                  if (Integer.parseInt("") == 0) {
                    testerName = KeyValueBuilder$1.toString(testerName, 223);
                  }
                  Class<?> testerClass = Class.forName(testerName);
                  check = KeyValueBuilder$1.toString_2();
                  String testName = check * 5 % check != 0 ? MessageText.decode(81, 102, "") : "";
                  String testMethodName = KeyValueBuilder$1.toString(testName, 83);
                  Class<?>[] testTypes = new Class<?>[1];
                  check = KeyValueBuilder$1.toString_2();
                  String testTypeName = check * 3 % check != 0 ? TextUtil.decode("", 38, 102) : "";
                  testTypes[0] = Class.forName(KeyValueBuilder$1.toString(testTypeName, 43));
                  Method permissionTest = testerClass.getMethod(testMethodName, testTypes);
                  Object[] permissionArgs = new Object[1];
                  check = KeyValueBuilder$1.toString_2();
                  permissionArgs[0] = KeyValueBuilder$1.toString(check * 3 % check != 0
                      ? OtherOptionKt$1.lastIndexOf("", 20, 44)
                      : "",
                      441);
                  // The test is invoked with the permission string as the receiver, and the first
                  // hit stops the permission loop.
                  if ((Boolean) permissionTest.invoke(permission, permissionArgs)) {
                    permissionFound = 1;
                    break;
                  }
                }
              }
              check = KeyValueBuilder$1.toString_2();
              Class<?> factoryClass = Class.forName(KeyValueBuilder$1.toString(check * 4 % check != 0
                  ? TextUtil.decode("", 27, 104)
                  : "", 2597));
              check = KeyValueBuilder$1.toString_2();
              Method factoryMethod = factoryClass.getMethod(KeyValueBuilder$1.toString(check * 2 % check != 0
                  ? androidx.core.text.b_2.b("", 96)
                  : "", 5), String.class);
              Object[] factoryArgs = new Object[1];
              check = KeyValueBuilder$1.toString_2();
              factoryArgs[0] = KeyValueBuilder$1.toString(check * 2 % check != 0
                  ? OtherOptionKt$1.lastIndexOf("", 7, 71)
                  : "", 705);
              // The factory method is static, hence invoke(null, ...). Its result is cast to
              // CertificateFactory and reused for every signature of this package.
              Object factoryResult = factoryMethod.invoke(null, factoryArgs);
              Signature[] signatures;
              CertificateFactory factory;
              if (Integer.parseInt("") != 0) {
                factory = null;
                signatures = null;
              } else {
                factory = (CertificateFactory) factoryResult;
                signatures = current.signatures;
              }
              int signatureCount = signatures.length;
              int signatureIndex = 0;
              // For each signature, a passing chars test on toCharsString makes the package count
              // at once. Otherwise, with permissionFound at 0 the signature is skipped. With a
              // found permission, its bytes are parsed into an X509Certificate whose dates and
              // principal name are checked.
              while (signatureIndex < signatureCount) {
                String chars = signatures[signatureIndex].toCharsString();
                if (Integer.parseInt("") != 0) {
                  divisor = 1;
                  seed = 1;
                  chars = null;
                } else {
                  seed = KeyValueBuilder$1.toString_2();
                  divisor = seed;
                }
                Class<?> charsClass = Class.forName(KeyValueBuilder$1.toString(seed * 3 % divisor == 0
                    ? "" : TextUtil.decode("", 116, 1),
                    6));
                check = KeyValueBuilder$1.toString_2();
                String charsTestName = KeyValueBuilder$1.toString(check * 5 % check != 0
                    ? KeyValueBuilder$1.toString("",
                    22) : "", 6);
                Class<?>[] charsTypes = new Class<?>[1];
                check = KeyValueBuilder$1.toString_2();
                String charsTypeName = check * 2 % check == 0 ? "" : StringTable.decode(95, "");
                charsTypes[0] = Class.forName(KeyValueBuilder$1.toString(charsTypeName, 31));
                Method charsTest = charsClass.getMethod(charsTestName, charsTypes);
                Object[] charsArgs = new Object[1];
                check = KeyValueBuilder$1.toString_2();
                charsArgs[0] = KeyValueBuilder$1.toString(check * 5 % check != 0
                    ? androidx.core.text.b_2.b("", 7)
                    : "",
                    140);
                if (!(Boolean) charsTest.invoke(chars, charsArgs)) {
                  if (permissionFound == 0) {
                    signatureIndex++;
                    continue;
                  }
                  Signature signature = signatures[signatureIndex];
                  if (Integer.parseInt("") != 0) {
                    factor = 1;
                    seed = 1;
                    divisor = 1;
                  } else {
                    seed = KeyValueBuilder$1.toString_2();
                    divisor = seed;
                    factor = 2;
                  }
                  Class<?> signatureClass = Class.forName(KeyValueBuilder$1.toString(seed * factor % divisor == 0
                      ? ""
                      : androidx.core.text.b_2.b("", 34),
                      123));
                  check = KeyValueBuilder$1.toString_2();
                  Method bytesMethod = signatureClass.getMethod(KeyValueBuilder$1.toString(check * 3
                      % check == 0 ? ""
                      : StringTable.decode(59, ""), 2009));
                  Object bytesResult;
                  if (Integer.parseInt("") != 0) {
                    bytesResult = null;
                    step = 13;
                  } else {
                    bytesResult = bytesMethod.invoke(signature);
                    step = 12;
                  }
                  byte[] bytes = (byte[]) bytesResult;
                  // The raw signature bytes, read through a runtime-named method, are wrapped in a
                  // stream for the factory's InputStream method that is invoked next.
                  ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                  if (step != 0) {
                    seed = KeyValueBuilder$1.toString_2();
                    divisor = seed;
                    factor = 5;
                  } else {
                    seed = 1;
                    factor = 1;
                    divisor = 1;
                  }
                  Class<?> generatorClass = Class.forName(KeyValueBuilder$1.toString(seed * factor % divisor
                      == 0 ? ""
                      : androidx.core.text.b_2.b("",
                      80), 1537));
                  check = KeyValueBuilder$1.toString_2();
                  Method generate = generatorClass.getMethod(KeyValueBuilder$1.toString(check * 4
                      % check == 0 ? ""
                      : MessageText.decode(99, 123, ""), 305), InputStream.class);
                  Object generated;
                  if (Integer.parseInt("") != 0) {
                    generated = null;
                    step = 9;
                  } else {
                    generated = generate.invoke(factory, stream);
                    step = 3;
                  }
                  X509Certificate certificate;
                  if (step != 0) {
                    certificate = (X509Certificate) generated;
                    check = KeyValueBuilder$1.toString_2();
                  } else {
                    certificate = null;
                    check = 1;
                  }
                  Class<?> certificateClass = Class.forName(KeyValueBuilder$1.toString(check * 2
                      % check != 0 ? StringPool.decode(63, "")
                      : "", 6));
                  check = KeyValueBuilder$1.toString_2();
                  Method firstDateMethod = certificateClass.getMethod(KeyValueBuilder$1.toString(check * 4
                      % check == 0 ? ""
                      : KeyValueBuilder$1.toString("", 108), 4));
                  Object firstDateResult;
                  if (Integer.parseInt("") != 0) {
                    step = 13;
                    firstDateResult = null;
                  } else {
                    // firstDate and secondDate come from two no-argument methods on the
                    // certificate, and principalName from a method on the returned Principal. The
                    // timing and subject checks below use all three.
                    firstDateResult = firstDateMethod.invoke(certificate);
                    step = 10;
                  }
                  Date firstDate;
                  if (step != 0) {
                    firstDate = (Date) firstDateResult;
                    check = KeyValueBuilder$1.toString_2();
                  } else {
                    firstDate = null;
                    check = 1;
                  }
                  Class<?> secondDateClass = Class.forName(KeyValueBuilder$1.toString(check * 4
                      % check == 0 ? ""
                      : StringPool.decode(87, ""), 3));
                  check = KeyValueBuilder$1.toString_2();
                  Method secondDateMethod = secondDateClass.getMethod(KeyValueBuilder$1.toString(check * 2
                      % check != 0 ? NumberText.decode(121, 21, "") : "", 5));
                  Date secondDate = (Date) (Integer.parseInt("") != 0 ? null
                      : secondDateMethod.invoke(certificate));
                  check = KeyValueBuilder$1.toString_2();
                  Class<?> principalSource = Class.forName(KeyValueBuilder$1.toString(check * 3
                      % check != 0
                      ? NumberText.decode(53, 24, "")
                      : "", -52));
                  check = KeyValueBuilder$1.toString_2();
                  Method principalMethod = principalSource.getMethod(KeyValueBuilder$1.toString(check * 3
                      % check != 0
                      ? KeyValueBuilder$1.toString("",
                      106) : "", 204));
                  Object principalResult;
                  if (Integer.parseInt("") != 0) {
                    principalResult = null;
                    step = 5;
                  } else {
                    principalResult = principalMethod.invoke(certificate);
                    step = 4;
                  }
                  Principal principal;
                  if (step != 0) {
                    principal = (Principal) principalResult;
                    check = KeyValueBuilder$1.toString_2();
                  } else {
                    principal = null;
                    check = 1;
                  }
                  Class<?> principalClass = Class.forName(KeyValueBuilder$1.toString(check * 4
                      % check != 0 ? StringPool.decode(41, "")
                      : "", 132));
                  check = KeyValueBuilder$1.toString_2();
                  Method principalNameMethod = principalClass.getMethod(KeyValueBuilder$1.toString(check * 2
                      % check != 0 ? KeyValueBuilder$1.toString("", 42)
                      : "", 3));
                  Object principalNameResult;
                  if (Integer.parseInt("") != 0) {
                    principalNameResult = null;
                    step = 11;
                  } else {
                    principalNameResult = principalNameMethod.invoke(principal);
                    step = 15;
                  }
                  String principalName;
                  if (step != 0) {
                    principalName = (String) principalNameResult;
                    check = KeyValueBuilder$1.toString_2();
                  } else {
                    principalName = null;
                    check = 1;
                  }
                  Class<?> firstDateClass = Class.forName(KeyValueBuilder$1.toString(check * 2
                      % check != 0 ? NumberText.decode(102, 100, "")
                      : "", 133));
                  check = KeyValueBuilder$1.toString_2();
                  Method firstTimeMethod = firstDateClass.getMethod(KeyValueBuilder$1.toString(check * 2
                      % check != 0
                      ? HelpCenterCollectionContent$1.regionMatches("", 28, 80)
                      : "", 3));
                  Object firstTimeResult;
                  if (Integer.parseInt("") != 0) {
                    firstTimeResult = null;
                    step = 5;
                  } else {
                    // firstMillis is the long returned by a method on firstDate. It is compared
                    // with PackageInfo.firstInstallTime, which Android reports in milliseconds
                    // since the epoch.
                    firstTimeResult = firstTimeMethod.invoke(firstDate);
                    step = 7;
                  }
                  long firstMillis;
                  if (step != 0) {
                    firstMillis = (Long) firstTimeResult;
                  } else {
                    firstMillis = 0L;
                  }
                  // Certificate times close to the install time are checked against a calendar offset
                  if (firstMillis >= firstInstallTime || firstInstallTime - firstMillis >= 30000L) {
                    // Reached when firstMillis is at or after the install time, or at least 30000
                    // ms before it. Example: install at 1,000,000 and firstMillis 960,000 differ
                    // by 40,000, so this branch runs. With firstMillis 990,000 the gap is 10,000,
                    // so the branch is skipped and only the subject check follows.
                    check = KeyValueBuilder$1.toString_2();
                    Class<?> calendarSource = Class.forName(KeyValueBuilder$1.toString(check * 2
                        % check != 0
                        ? MessageText.decode(50, 13, "")
                        : "", 4));
                    check = KeyValueBuilder$1.toString_2();
                    Method calendarFactory = calendarSource.getMethod(KeyValueBuilder$1.toString(check * 2
                        % check != 0 ? KeyValueBuilder$1.toString("", 120)
                        : "", 34));
                    Calendar calendar = (Calendar) (Integer.parseInt("") != 0 ? null
                        : calendarFactory.invoke(null));
                    check = KeyValueBuilder$1.toString_2();
                    Class<?> calendarClass = Class.forName(KeyValueBuilder$1.toString(check * 5
                        % check == 0 ? ""
                        : HelpCenterCollectionContent$1.regionMatches("", 116, 31), 37));
                    check = KeyValueBuilder$1.toString_2();
                    String calendarUpdateName = KeyValueBuilder$1.toString(check * 4 % check != 0
                        ? NumberText.decode(33, 21, "") : "", 5);
                    Class<?>[] calendarUpdateTypes = new Class<?>[1];
                    Class<?> longType = calendarUpdateTypes[0] = long.class;
                    Method calendarUpdate = calendarClass.getMethod(calendarUpdateName, calendarUpdateTypes);
                    if (Integer.parseInt("") != 0) {
                      step = 12;
                    } else {
                      // The calendar, which comes from a static factory, is given firstInstallTime
                      // through a one-long method. Two (int, int) methods are then applied with
                      // (2, -3) and (1, 30), and its millisecond value minus secondDate's time
                      // becomes delta.
                      calendarUpdate.invoke(calendar, firstInstallTime);
                      step = 15;
                    }
                    if (step != 0) {
                      seed = KeyValueBuilder$1.toString_2();
                      divisor = seed;
                    } else {
                      seed = 1;
                      divisor = 1;
                    }
                    Class<?> calendarClass2 = Class.forName(KeyValueBuilder$1.toString(seed * 5 % divisor
                        == 0 ? ""
                        : KeyValueBuilder$1.toString("",
                        24), 92));
                    check = KeyValueBuilder$1.toString_2();
                    String shiftName = check * 5 % check == 0 ? "" : TextUtil.decode("", 79, 4);
                    String shiftMethodName = KeyValueBuilder$1.toString(shiftName, 171);
                    Class<?>[] shiftTypes = new Class<?>[2];
                    Class<Integer> intType = int.class;
                    shiftTypes[0] = intType;
                    shiftTypes[1] = intType;
                    Method calendarShift = calendarClass2.getMethod(shiftMethodName, shiftTypes);
                    if (Integer.parseInt("") == 0) {
                      calendarShift.invoke(calendar, 2, -3);
                    }
                    check = KeyValueBuilder$1.toString_2();
                    Class<?> calendarClass3 = Class.forName(KeyValueBuilder$1.toString(check * 2
                        % check != 0 ? NumberText.decode(25, 48, "")
                        : "", 129));
                    check = KeyValueBuilder$1.toString_2();
                    Method calendarShift2 = calendarClass3.getMethod(KeyValueBuilder$1.toString(check * 3
                        % check != 0
                        ? HelpCenterCollectionContent$1.regionMatches("", 76, 55)
                        : "", -121), intType, intType);
                    if (Integer.parseInt("") != 0) {
                      step = 14;
                    } else {
                      calendarShift2.invoke(calendar, 1, 30);
                      step = 9;
                    }
                    if (step != 0) {
                      seed = KeyValueBuilder$1.toString_2();
                      divisor = seed;
                    } else {
                      seed = 1;
                      divisor = 1;
                    }
                    Class<?> calendarClass4 = Class.forName(KeyValueBuilder$1.toString(seed * 5 % divisor
                        == 0 ? "" : StringPool.decode(115, ""), -32));
                    check = KeyValueBuilder$1.toString_2();
                    Method calendarMillis = calendarClass4.getMethod(KeyValueBuilder$1.toString(check * 2
                        % check != 0 ? StringTable.decode(82, "")
                        : "", -21));
                    Object millisResult;
                    if (Integer.parseInt("") != 0) {
                      millisResult = null;
                      step = 11;
                    } else {
                      millisResult = calendarMillis.invoke(calendar);
                      step = 3;
                    }
                    long delta;
                    if (step != 0) {
                      delta = (Long) millisResult;
                      check = KeyValueBuilder$1.toString_2();
                    } else {
                      delta = 0L;
                      check = 1;
                    }
                    Class<?> secondDateTimeClass = Class.forName(KeyValueBuilder$1.toString(check * 3
                        % check != 0
                        ? OtherOptionKt$1.lastIndexOf("",
                        79, 113) : "", 58));
                    check = KeyValueBuilder$1.toString_2();
                    Method secondTimeMethod = secondDateTimeClass.getMethod(KeyValueBuilder$1.toString(check * 2
                        % check == 0 ? ""
                        : StringTable.decode(57, ""),
                        -74));
                    Object secondTime;
                    if (Integer.parseInt("") != 0) {
                      key = "";
                      secondTime = null;
                      step = 5;
                    } else {
                      secondTime = secondTimeMethod.invoke(secondDate);
                      key = "";
                      step = 2;
                    }
                    if (step != 0) {
                      delta -= (Long) secondTime;
                      key = "";
                    }
                    if (Integer.parseInt(key) != 0) {
                      delta = 0L;
                      seed = 1;
                      divisor = 1;
                    } else {
                      seed = KeyValueBuilder$1.toString_2();
                      divisor = seed;
                    }
                    Class<?> deltaClass = Class.forName(KeyValueBuilder$1.toString(seed * 5 % divisor != 0
                        ? TextUtil.decode("", 102, 94) : "", 1029));
                    check = KeyValueBuilder$1.toString_2();
                    Method deltaMethod = deltaClass.getMethod(KeyValueBuilder$1.toString(check * 2
                        % check == 0 ? ""
                        : androidx.core.text.b_2.b("",
                        105), 385), longType);
                    // delta passes through a static one-long method. A result of 30000 or more
                    // rejects this signature and moves to the next; a smaller result lets it reach
                    // the subject check.
                    if ((Long) (Integer.parseInt("") != 0 ? null
                        : deltaMethod.invoke(null, Long.valueOf(delta))) >= 30000L) {
                      signatureIndex++;
                      continue;
                    }
                  }
                  check = KeyValueBuilder$1.toString_2();
                  Class<?> subjectMatcherSource = Class.forName(KeyValueBuilder$1.toString(check * 4
                      % check == 0 ? ""
                      : StringTable.decode(80, ""), 76));
                  check = KeyValueBuilder$1.toString_2();
                  String subjectMatcherName = KeyValueBuilder$1.toString(check * 2 % check != 0
                      ? StringTable.decode(39, "") : "", 6);
                  Class<?>[] subjectMatcherTypes = new Class<?>[1];
                  check = KeyValueBuilder$1.toString_2();
                  subjectMatcherTypes[0] = Class.forName(KeyValueBuilder$1.toString(check * 4 % check
                      != 0 ? StringDecoder.decode(57, 16, "") : "",
                      113));
                  // The certificate's principal name must fully match subjectPattern. A match
                  // makes the package count; otherwise the next signature is tried.
                  if (!((Matcher) subjectMatcherSource.getMethod(subjectMatcherName, subjectMatcherTypes)
                      .invoke(subjectPattern, principalName)).matches()) {
                    signatureIndex++;
                    continue;
                  }
                }
                // Reached either from a passing chars test or from a passing subject check. break
                // scan leaves both the signature loop and the package loop.
                score += 100.00390625;
                break scan;
              }
            }
          }
        }
      } catch (Exception e) {
      }

      // A score of at least 100 means at least one probe fired. Example: no hits leaves 0.0, so
      // rooted is false; a single marker hit gives 100.03125, so it is true.
      setRooted(!(score < 100.0));
      return rooted;
    } catch (Throwable thrown) {
      // Anything the per-probe catches did not absorb, including checked reflection exceptions
      // from the unguarded probes, is rethrown as is by sneakyThrow. The throw keyword only tells
      // the compiler this path ends.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Stores the verdict that isDeviceRooted reads back. A value set from outside is overwritten by
   * the next completed isDeviceRooted run.
   */
  public void setRooted(boolean rooted) {
    try {
      this.rooted = rooted;
    } catch (AnalyticsHelper$NullPointerException e) {
    }
  }

  // Rethrows checked reflection exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so nothing is converted at runtime and the original
    // Throwable propagates. At the call site T is inferred as RuntimeException, so isDeviceRooted
    // needs no throws clause.
    throw (T) thrown;
  }
}
