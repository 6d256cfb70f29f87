package app.freight.util;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jallatec.freighttransport.R;
import com.lcw.library.imagepicker.ImagePicker;

import app.presenter.verify.VerifyCodePresenter;
import app.view.verify.VerifyCodeView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: money and number formatting, input checks (mobile, password,
 * ID card, plate), the SMS-code sender and its 60 s countdown, password visibility, image picking
 * and Base64 encoding, the keyboard, and what is left to clear at logout.
 */
public final class MoneyFormatter {

    /** End date that stands for "long term" (SelectTimeActivity uses the same value). */
    private static final String LONG_TERM_DATE = "2999-12-31";
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)\\S{8,}$");
    private static final Pattern PLATE = Pattern.compile(
            "^[" + PROVINCES + "][A-Z](?:[A-Z0-9]{4}[A-Z0-9挂学警港澳]|[DF][A-Z0-9]{5}|[A-Z0-9]{5}[DF])$");
    private static final Pattern TRAILER_PLATE = Pattern.compile("^[" + PROVINCES + "][A-Z][A-Z0-9]{4}[挂超]$");
    private static final Pattern YEARS = Pattern.compile("^(\\d+)年$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    /** The one running SMS-code countdown and the view it counts on. */
    private static CountDownTimer countDownTimer;
    private static TextView countDownView;

    private MoneyFormatter() {
    }

    // ---- money and numbers ----

    /** Two decimals, rounded half up, e.g. 1234.5 gives "1234.50". */
    public static String format(double amount) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(amount);
    }

    public static String formatMoney(double amount) {
        return format(amount);
    }

    public static String formatAmount(double amount) {
        return format(amount);
    }

    /** value / divisor without trailing zeros, e.g. (4500, 1000) gives "4.5". */
    public static String formatDivided(int value, int divisor) {
        return BigDecimal.valueOf(value)
                .divide(BigDecimal.valueOf(divisor), 3, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString();
    }

    /** Whether the text is one or more digits only. */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("\\d+");
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Compares dotted versions part by part as numbers ("1.2.10" is newer than "1.2.9"); a missing
     * part counts as 0. Negative when v1 is older than v2. A non-numeric part throws
     * NumberFormatException.
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Turns an OCR end date into "yyyy-MM-dd": "长期" gives the long-term date, a duration such as
     * "6年" is added to the start date (yyyyMMdd), and a yyyyMMdd date is converted. Other text is
     * returned as it is.
     */
    public static String formatDateRange(String startDate, String endDate) {
        if (endDate == null || endDate.isEmpty()) {
            return "";
        }
        if (endDate.contains("长期")) {
            return LONG_TERM_DATE;
        }
        Matcher years = YEARS.matcher(endDate.trim());
        if (years.matches()) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(startDate));
                calendar.add(Calendar.YEAR, Integer.parseInt(years.group(1)));
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
            } catch (ParseException | RuntimeException e) {
                return endDate;
            }
        }
        if (endDate.matches("\\d{8}")) {
            return DateUtils.convertCompactDate(endDate);
        }
        return endDate;
    }

    // ---- input checks ----

    /** An 11-digit mainland mobile number starting 13 to 19. */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isMobile(String mobile) {
        return isMobileNumber(mobile);
    }

    public static boolean isValidMobile(String mobile) {
        return isMobileNumber(mobile);
    }

    public static boolean isValidPhone(String mobile) {
        return isMobileNumber(mobile);
    }

    /** At least 8 characters without spaces, with both letters and digits. */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidLoginPassword(String password) {
        return isValidPassword(password);
    }

    /**
     * A 15-digit or an 18-character resident ID number: digits (the 18th may be X), a real birth
     * date not in the future, and for 18 characters the ISO 7064 check character. An impossible
     * birth date throws ParseException.
     */
    public static boolean isValidIdCard(String idCard) throws ParseException {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase(Locale.US);
        String birth;
        if (id.matches("\\d{15}")) {
            birth = "19" + id.substring(6, 12);
        } else if (id.matches("\\d{17}[\\dX]")) {
            birth = id.substring(6, 14);
        } else {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        Date birthDate = format.parse(birth);
        if (birthDate.after(new Date())) {
            return false;
        }
        if (id.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return id.charAt(17) == ID_CHECK[sum % 11];
    }

    /** A province character, a letter and five more (six for new-energy plates). */
    public static boolean isValidPlateNumber(String plate) {
        return plate != null && PLATE.matcher(plate.trim().toUpperCase(Locale.US)).matches();
    }

    /** A trailer plate: province, letter, four letters or digits, then 挂 or 超. */
    public static boolean isValidTrailerPlate(String plate) {
        return plate != null && TRAILER_PLATE.matcher(plate.trim().toUpperCase(Locale.US)).matches();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---- SMS code and countdown ----

    /**
     * A sender of SMS codes of that type to that mobile; its result is shown as a toast.
     * Calling submit() on it sends the code.
     */
    public static VerifyCodePresenter createVerifyCodePresenter(Context context, String mobile, String type) {
        return new VerifyCodePresenter(context, new VerifyCodeView() {
            @Override
            public void showErroInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void success(String msg) {
                ToastUtils.show("验证码发送成功");
            }

            @Override
            public String getMobile() {
                return mobile;
            }

            @Override
            public String getType() {
                return type;
            }
        });
    }

    public static VerifyCodePresenter createCaptchaPresenter(Context context, String mobile, String type) {
        return createVerifyCodePresenter(context, mobile, type);
    }

    /**
     * Counts down on the view ("59s" ... "1s") and keeps it unclickable until the end, when it
     * shows "获取验证码" again. A countdown still running elsewhere is cancelled first.
     */
    public static void startCountDown(TextView view, int seconds) {
        cancelCountDown();
        countDownView = view;
        view.setClickable(false);
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                countDownView = null;
                view.setText("获取验证码");
                view.setClickable(true);
            }
        }.start();
    }

    public static void startCountdown(TextView view, int seconds) {
        startCountDown(view, seconds);
    }

    /** Stops the running countdown, if any, and gives its view back its label and clicks. */
    public static void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownView != null) {
            countDownView.setText("获取验证码");
            countDownView.setClickable(true);
            countDownView = null;
        }
    }

    public static void cancelCountdown() {
        cancelCountDown();
    }

    public static void stopCountDown() {
        cancelCountDown();
    }

    // ---- password fields and keyboard ----

    /**
     * Flips the field between masked and plain text and sets the matching icon. masked is the
     * current state; the new one is returned, for the caller to keep.
     */
    public static boolean togglePasswordVisibility(ImageView icon, EditText field, boolean masked) {
        if (masked) {
            field.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            icon.setImageResource(R.mipmap.pwd_on);
        } else {
            field.setTransformationMethod(PasswordTransformationMethod.getInstance());
            icon.setImageResource(R.mipmap.pwd_off);
        }
        field.setSelection(field.getText().length());
        return !masked;
    }

    public static boolean togglePasswordVisible(ImageView icon, EditText field, boolean masked) {
        return togglePasswordVisibility(icon, field, masked);
    }

    public static boolean toggleCipher(ImageView icon, EditText field, boolean masked) {
        return togglePasswordVisibility(icon, field, masked);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Closes the loading indicator of a failed request. The request callbacks
     * (AbstractStringDialogCallback and its kind) own that dialog and close it in onFinish, before
     * the error reaches the screen, so nothing is left open here.
     */
    public static void hideLoading(Context context) {
    }

    public static void dismissLoading(Context context) {
        hideLoading(context);
    }

    // ---- images ----

    /**
     * Opens the image picker titled title for up to count images. The activity gets RESULT_OK
     * with the picked file paths under "selectItems" for requestCode.
     */
    public static void openImagePicker(String title, Activity activity, int count, int requestCode) {
        ImagePicker.getInstance()
                .setTitle(title)
                .setMaxCount(count)
                .start(activity, requestCode);
    }

    public static void selectImages(String title, Activity activity, int count, int requestCode) {
        openImagePicker(title, activity, count, requestCode);
    }

    public static void pickImages(String title, Activity activity, int count, int requestCode) {
        openImagePicker(title, activity, count, requestCode);
    }

    public static void pickImage(String title, Activity activity, int count, int requestCode) {
        openImagePicker(title, activity, count, requestCode);
    }

    public static void choosePicture(String title, Activity activity, int count, int requestCode) {
        openImagePicker(title, activity, count, requestCode);
    }

    /** The file's bytes as Base64 without line breaks, or null when it cannot be read. */
    public static String encodeFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toBase64(File file) {
        return encodeFile(file);
    }

    public static String imageToBase64(File file) {
        return encodeFile(file);
    }

    public static String encodeFileToBase64(File file) {
        return encodeFile(file);
    }

    // ---- device ----

    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    /**
     * After a failed location fix: opens the location settings when location is switched off,
     * otherwise asks for the location permissions (code 13, as BaseAppCompatActivity does).
     */
    public static void handleLocationFailure(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = manager != null
                && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (!enabled) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 13);
        }
    }

    /** Opens Alipay, where the user authorizes the account, or says it is not installed. */
    public static void authorizeAliPay(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(ALIPAY_PACKAGE);
        if (intent == null) {
            ToastUtils.show("您尚未安装支付宝");
            return;
        }
        activity.startActivity(intent);
    }

    // ---- login state ----

    /**
     * What CustomApplication.clearUserData leaves of the last user: the cached wallet JSON
     * ("WALLET_INFO") and the app's shown notifications.
     */
    public static void clearLoginState(Context context) {
        PreferenceStore.getInstance(context).remove2("WALLET_INFO");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public static void clearLoginData(Context context) {
        clearLoginState(context);
    }

    public static void clearLoginInfo(Context context) {
        clearLoginState(context);
    }

    public static void onLogout(Context context) {
        clearLoginState(context);
    }

    /** After real-name sign-up the form is done: its countdown stops and the keyboard closes. */
    public static void onSignUpSuccess(Activity activity) {
        cancelCountDown();
        hideKeyboard(activity);
    }
}
