/*
 * Holds static form checks for cargo, vehicle, driver, identity, password-reset and phone input.
 * Each check tests its fields in a fixed order and returns false with a toast at the first rule
 * that fails. Further helpers reconfigure the cargo-amount input by unit, launch an external map
 * app for navigation and measure the distance to a delivery point. Format rules for plates, ID
 * cards, phones and passwords, and the app-installed and location-failure handling, are delegated
 * to MoneyFormatter. The public static name and distance fields are read by the methods that
 * compare against them.
 */
package app.freight.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

import app.activity.LogUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {
   /**
    * Matched as a substring by isTractor, so any flag text containing it counts as a tractor.
    */
   public static String TRACTOR_TYPE = "牵引车";

   /**
    * Compared by exact equality with the name argument of openNavigationApp.
    */
   public static String BAIDU_MAP_NAME = "百度地图";
   public static String AMAP_NAME = "高德地图";

   /**
    * Compared in checkDeliveryDistance with the distance from
    * CoordinateConverter.calculateLineDistance. A distance equal to it still counts as near.
    */
   public static int MAX_DELIVERY_DISTANCE = 800;

   /**
    * An empty or null amount passes with no checks. Otherwise the amount must match the
    * two-decimal pattern, then the unit rules apply, and finally zero is rejected for every unit.
    */
   public static boolean validateCargoAmount(String amount, String unit, double carrying) {
      if (TextUtils.isEmpty(amount)) {
         return true;
      } else {
         // Allows an optional leading minus, a required integer part and an optional dot with at
         // most two digits. "12.5" and "3." match; "1.234" and ".5" do not.
         String Regx = "^\\-?([0-9]\\d*|0)(\\.\\d{0,2})?$";
         Pattern pattern = Pattern.compile(Regx);
         Matcher matcher = pattern.matcher(amount);
         if (!matcher.matches()) {
            ToastUtils.showToast("最多只能输入两位小数");
            return false;
         } else {
            double amt = 0;
            try {
               amt = Double.valueOf(amount);
            } catch (Exception e) {
               ToastUtils.showToast("请输入大于0小于999999999的数");
               return false;
            }

            if (!TextUtils.isEmpty(unit)) {
               // For "方" the amount must be nonzero and at most 20; 20 itself passes.
               if ("方".equals(unit) && (amt == 0 || amt > 20)) {
                  ToastUtils.showToast("请输入大于0小于20的数");
                  return false;
               } else if ("吨".equals(unit)) {
                  // Formats the capacity with at most one decimal for the message, e.g. 12.36
                  // becomes "12.4" and 30.0 becomes "30".
                  NumberFormat formatter = new DecimalFormat("#.#");
                  // For "吨" an amount equal to carrying is accepted; only a strictly greater
                  // amount is rejected.
                  if (amt > carrying) {
                     ToastUtils.showToast("货物重量不能超过车辆的核载质量（" + formatter.format(carrying) + "吨）");
                     return false;
                  } else if (amt == 0) {
                     ToastUtils.showToast("请输入大于0小于车辆的核载质量（" + formatter.format(carrying) + "吨）的数");
                     return false;
                  }
               }
            }

            // Reached for all other units, for an empty unit and for "方" or "吨" amounts that
            // passed above. Here zero is the only value rejected.
            if (amt == 0) {
               ToastUtils.showToast("请输入大于0小于999999999的数");
               return false;
            } else {
               return true;
            }
         }
      }
   }

   /**
    * Throws NullPointerException on a null flag.
    */
   public static boolean isTractor(String trailerFlag) {
      if (trailerFlag.contains(TRACTOR_TYPE)) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Checks presence in a fixed order and stops at the first missing or invalid field. A tractor
    * then needs only content, while any other vehicle must have a total mass strictly above its
    * rated load.
    */
   public static boolean validateVehicleInfo(String vehiclePlateColor, String vehicleTypeId, String fuelTypeId, String frontUrl, String backUrl, String approvedTonnageId, String vehicleNumber, String vehicleLengthId, String loadingRatedWeight, String totalQualityId, String totalPersons, String trailerPlateUrl, String content, String vehicleItemId, String tankcontentId, String trailerFlagId) {
      if (TextUtils.isEmpty(vehiclePlateColor)) {
         ToastUtils.showToast("请先选择车牌颜色");
         return false;
      } else if (TextUtils.isEmpty(vehicleTypeId)) {
         ToastUtils.showToast("请先选择车辆类型");
         return false;
      } else if (TextUtils.isEmpty(fuelTypeId)) {
         ToastUtils.showToast("请先选择燃油类型");
         return false;
      } else if (TextUtils.isEmpty(frontUrl)) {
         ToastUtils.showToast("行驶证正页照片没有上传");
         return false;
      } else if (TextUtils.isEmpty(backUrl)) {
         ToastUtils.showToast("行驶证副页照片没有上传");
         return false;
      } else if (TextUtils.isEmpty(vehicleNumber)) {
         ToastUtils.showToast("请填写车牌号码");
         return false;
      } else if (!MoneyFormatter.isValidPlateNumber(vehicleNumber)) {
         ToastUtils.showToast("请填写正确的车牌号码");
         return false;
      } else if (TextUtils.isEmpty(vehicleLengthId)) {
         ToastUtils.showToast("请填写车长信息");
         return false;
      } else if (TextUtils.isEmpty(loadingRatedWeight)) {
         ToastUtils.showToast("请填写载重信息");
         return false;
      } else if (TextUtils.isEmpty(totalQualityId)) {
         ToastUtils.showToast("请填写总质量");
         return false;
      } else if (TextUtils.isEmpty(totalPersons)) {
         ToastUtils.showToast("请填写车辆所有人");
         return false;
      } else if (isTractor(trailerFlagId)) {
         if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请录入挂车信息");
            return false;
         }
      } else {
         // Non-numeric text makes parseFloat throw NumberFormatException, which is not caught
         // here. Example: a total of 18 with a load of 18 is rejected, while 18.5 with 18 passes.
         float vl = Float.parseFloat(totalQualityId);//总质量
         float vt = Float.parseFloat(loadingRatedWeight);//车辆载重
         if (vl < vt || vl == vt) {
            ToastUtils.showToast(" 总质量应大于车辆载重，请重新输入！");
            return false;
         }
      }
      return true;
   }

   /**
    * Reports only the first empty field, following the order of the checks below.
    */
   public static boolean validateDriverLicense(
           String driverId,
           String driverLicenseFrontUrl,
           String driverLicenseBackUrl,
           String allowedVehicleType,
           String driverLicenseNumber,
           String licenseIssueDate,
           String validFrom,
           String validTo,
           String licenseIssueOrg) {
      if (TextUtils.isEmpty(driverLicenseFrontUrl)) {
         ToastUtils.showToast("驾驶证正面照片没有上传");
         return false;
      } else if (TextUtils.isEmpty(driverLicenseBackUrl)) {
         ToastUtils.showToast("驾驶证第二联照片没有上传");
         return false;
      } else if (TextUtils.isEmpty(allowedVehicleType)) {
         ToastUtils.showToast("准驾车型不能为空");
         return false;
      } else if (TextUtils.isEmpty(driverLicenseNumber)) {
         ToastUtils.showToast("驾驶证档案编号不能为空");
         return false;
      } else if (TextUtils.isEmpty(validFrom)) {
         ToastUtils.showToast("请先选择驾驶证起始日期");
         return false;
      } else if (TextUtils.isEmpty(validTo)) {
         ToastUtils.showToast("请先选择驾驶证结束日期");
         return false;
      } else if (TextUtils.isEmpty(licenseIssueOrg)) {
         ToastUtils.showToast("发证机关不能为空");
         return false;
      } else {
         return true;
      }
   }

   /**
    * Uses the same first-failure order as validateDriverLicense. The identity photos, license
    * photos and address are checked first, and the identity validity dates last.
    */
   public static boolean validateIdentity(
           String identityFront,
           String identityBack,
           String driverLicenseFront,
           String driverLicenseBack,
           String phone,
           String address,
           String allowedVehicleType,
           String driverLicenseNumber,
           String validFrom,
           String validTo,
           String driverLicenseItemId,
           String licenseIssueOrg,
           String expireDateFrom,
           String expireDateTo) {
      if (TextUtils.isEmpty(identityFront)) {
         ToastUtils.showToast("请先上传身份证正面照片");
         return false;
      } else if (TextUtils.isEmpty(identityBack)) {
         ToastUtils.showToast("请先上传身份证反面照片");
         return false;
      } else if (TextUtils.isEmpty(driverLicenseFront)) {
         ToastUtils.showToast("请先上传驾驶证正面照片");
         return false;
      } else if (TextUtils.isEmpty(driverLicenseBack)) {
         ToastUtils.showToast("请先上传驾驶证第二联照片");
         return false;
      } else if (TextUtils.isEmpty(address)) {
         ToastUtils.showToast("联系地址不能为空");
         return false;
      } else if (TextUtils.isEmpty(allowedVehicleType)) {
         ToastUtils.showToast("准驾车型不能为空");
         return false;
      } else if (TextUtils.isEmpty(driverLicenseNumber)) {
         ToastUtils.showToast("驾驶证档案编号不能为空");
         return false;
      } else if (TextUtils.isEmpty(validFrom)) {
         ToastUtils.showToast("请先选择驾驶证起始日期");
         return false;
      } else if (TextUtils.isEmpty(validTo)) {
         ToastUtils.showToast("请先选择驾驶证结束日期");
         return false;
      } else if (TextUtils.isEmpty(licenseIssueOrg)) {
         ToastUtils.showToast("发证机关不能为空");
         return false;
      } else if (TextUtils.isEmpty(expireDateFrom)) {
         ToastUtils.showToast("请先填写身份证起始日期");
         return false;
      } else if (TextUtils.isEmpty(expireDateTo)) {
         ToastUtils.showToast("请先填写身份证结束日期");
         return false;
      } else {
         return true;
      }
   }

   /**
    * Checks the ID number first, then the code and both passwords, then the phone, then password
    * strength.
    */
   public static boolean validateResetPassword(String identityNumber, String verificationCode, String newPassword, String confirmPassword, String userId) {
      if (TextUtils.isEmpty(identityNumber)) {
         ToastUtils.showToast("身份证号码不能为空！");
         return false;
      } else {
         // A ParseException from isValidIdCard is only printed, and validation continues as if the
         // number were valid.
         try {
            if (!MoneyFormatter.isValidIdCard(identityNumber)) {
               ToastUtils.showToast("身份证号码不正确！");
               return false;
            }
         } catch (ParseException e) {
            e.printStackTrace();
         }
      }

      if (TextUtils.isEmpty(verificationCode)) {
         ToastUtils.showToast("验证码不能为空！");
         return false;
      } else if (TextUtils.isEmpty(newPassword)) {
         ToastUtils.showToast("新密码不能为空！");
         return false;
      } else if (TextUtils.isEmpty(confirmPassword)) {
         ToastUtils.showToast("确认新密码不能为空！");
         return false;
      } else if (!newPassword.equals(confirmPassword)) {
         ToastUtils.showToast("新密码和确认新密码不一致！");
         return false;
      } else if (TextUtils.isEmpty(userId)) {
         ToastUtils.showToast("手机号码不能为空！");
         return false;
      } else if (!MoneyFormatter.isMobileNumber(userId)) {
         ToastUtils.showToast("手机号码格式不正确！");
         return false;
      } else if (!MoneyFormatter.isValidPassword(confirmPassword)) {
         ToastUtils.showToast("登录密码字母加数字组合至少8位数");
         return false;
      }
      return true;
   }

   /**
    * Only the plate color and the trailer plate number are checked. The number must pass
    * isValidTrailerPlate and end with "挂" or "超".
    */
   public static boolean validateTrailerPlate(String vehiclePlateColorId, String vehicleTypeId, String fuelTypeId, String exhaustNo, String brandModels, String trailtPlatNumber,
                                              String energyForms, String vehicleAge, String taxStartDate, String taxEndDate, String tractor, String cargoTypeid) {
      if (TextUtils.isEmpty(vehiclePlateColorId)) {
         ToastUtils.showToast("请先选择车牌颜色");
         return false;
      } else {
         if (TextUtils.isEmpty(trailtPlatNumber)) {
            ToastUtils.showToast("请填写挂车牌号");
            return false;
         } else if (MoneyFormatter.isValidTrailerPlate(trailtPlatNumber)) {
            // The emptiness check above guarantees at least one character, so substring cannot go
            // out of range.
            String lastWd = trailtPlatNumber.substring(trailtPlatNumber.length() - 1);
            if (!"挂".equals(lastWd) && !"超".equals(lastWd)) {
               ToastUtils.showToast("请输入正确的挂车牌号！");
               return false;
            }
         } else {
            ToastUtils.showToast("请输入正确的挂车牌号！");
            return false;
         }
      }
      return true;
   }

   public static boolean validatePhone(String phone) {
      if (TextUtils.isEmpty(phone)) {
         ToastUtils.showToast("手机号码不能为空！");
         return false;
      } else if (!MoneyFormatter.isMobileNumber(phone)) {
         ToastUtils.showToast("手机号码格式不正确！");
         return false;
      } else {
         return true;
      }
   }

   /**
    * An empty unit leaves every view unchanged. "件" accepts digits only. "车" removes the key
    * listener so the field can't be typed in, and shows ll_line1 instead of ll_line. Any other
    * unit accepts digits and a dot.
    */
   public static void applyUnitInputStyle(String unit, EditText et_cargoAmount, LinearLayout publish_ll, View ll_line1, View ll_line) {
      if (!TextUtils.isEmpty(unit)) {
         if ("件".equals(unit)) {
            publish_ll.setGravity(Gravity.RIGHT);
            DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance("0123456789");
            et_cargoAmount.setKeyListener(digitsKeyListener);
            et_cargoAmount.setHint("请输入数量");
            ll_line1.setVisibility(View.GONE);
            ll_line.setVisibility(View.VISIBLE);
         } else if ("车".equals(unit)) {
            publish_ll.setGravity(Gravity.LEFT);
            et_cargoAmount.setKeyListener(null);
            et_cargoAmount.setHint("");
            ll_line1.setVisibility(View.VISIBLE);
            ll_line.setVisibility(View.GONE);
         } else {
            publish_ll.setGravity(Gravity.RIGHT);
            et_cargoAmount.setHint("请输入数量");
            DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance("0123456789.");
            et_cargoAmount.setKeyListener(digitsKeyListener);
            ll_line1.setVisibility(View.GONE);
            ll_line.setVisibility(View.VISIBLE);
         }
      }
   }

   /**
    * Follows the same key-listener and visibility rules as applyUnitInputStyle without the gravity
    * or hint changes, except that an empty unit is treated like an unrecognised one.
    */
   public static void applyUnitVisibility(String unit, EditText et_cargoAmount, LinearLayout layout1, LinearLayout layout2) {
      if (!TextUtils.isEmpty(unit)) {
         if ("件".equals(unit)) {
            DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance("0123456789");
            et_cargoAmount.setKeyListener(digitsKeyListener);
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
         } else if ("车".equals(unit)) {
            et_cargoAmount.setKeyListener(null);
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
         } else {
            DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance("0123456789.");
            et_cargoAmount.setKeyListener(digitsKeyListener);
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
         }
      } else {
         DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance("0123456789.");
         et_cargoAmount.setKeyListener(digitsKeyListener);
         layout1.setVisibility(View.GONE);
         layout2.setVisibility(View.VISIBLE);
      }
   }

   /**
    * 判断百度地图或高德地图是否已安装，并打开
    *
    * @param name 软件名字
    * @param lat  目标纬度
    * @param lng  目标经度
    */
   public static void openNavigationApp(Context context, String name, String lat, String lng) {
      // A name matching neither constant does nothing, and a null name throws. lat and lng go into
      // the URIs as given, without encoding.
      Intent intent;
      if (name.equals(BAIDU_MAP_NAME)) {
         if (MoneyFormatter.isAppInstalled(context, "com.baidu.BaiduMap")) {
            intent = new Intent();
            // This URI passes latitude then longitude as location and declares them as WGS-84
            // coordinates.
            intent.setData(Uri.parse("baidumap://" +
                    "map/navi?" +
                    "location=" + lat + "," + lng
                    + "&coord_type=wgs84" +
                    "&src=andr.baidu.openAPIdemo"));
            context.startActivity(intent);
         } else {
            ToastUtils.showToast("您尚未安装百度地图");
         }
      } else if (name.equals(AMAP_NAME)) {
         if (MoneyFormatter.isAppInstalled(context, "com.autonavi.minimap")) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // 将功能Scheme以URI的方式传入data
            intent.setData(Uri.parse("androidamap://" +
                    "navi?sourceApplication=" +
                    "示例货运" + "&lat=" + lat + "&lon=" + lng + "&dev=1&style=2"));
            context.startActivity(intent);
         } else {
            ToastUtils.showToast("您尚未安装高德地图");
         }
      }
   }

   /**
    * 验证送达目的地的距离
    * @return 0：没有定位成功 1：大于800米 2：不大于800米或目标坐标为空
    */
   public static int checkDeliveryDistance(String lat, String lng, double curLat, double curLon, Activity activity) {
      // A coordinate of exactly 0 on either axis counts as no location fix, e.g. (31.2, 0) returns
      // 0.
      if (curLat != 0 && curLon != 0) {
         DPoint from = new DPoint(curLat, curLon);
         // Missing target coordinates return 2 without measuring. Non-numeric ones make
         // parseDouble throw.
         if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            DPoint to = new DPoint(Double.parseDouble(lat), Double.parseDouble(lng));
            float distance = CoordinateConverter.calculateLineDistance(from, to);
            LogUtil.logMessage("距离" + distance);
            // Example: a distance of 800.5 returns 1, while 800.0 returns 2.
            if (distance > Validator.MAX_DELIVERY_DISTANCE) {
               return 1;
            }
         }
         return 2;
      } else {
         // 定位失败
         ToastUtils.showToast("定位失败");
         // After the toast, failure handling is passed to MoneyFormatter with the activity, and
         // then 0 is returned.
         MoneyFormatter.handleLocationFailure(activity);
      }
      return 0;
   }
}
