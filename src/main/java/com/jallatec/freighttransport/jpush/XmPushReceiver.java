/*
 * Handles Xiaomi push callbacks. An arrived notification is stored by saveMessage, which keys it
 * to the logged-in user read from the wallet JSON in preferences, posts an EventBus event for some
 * message types and inserts a MessageEntity through messageDao. A clicked notification goes to
 * openTargetPage, which picks an activity from the extras' type and taskNo values. A successful
 * register command posts EventEntity1 code 5. Pass-through messages and register results are read
 * but change no state.
 */
package com.jallatec.freighttransport.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.EventEntity1;
import com.jallatec.freighttransport.entity.MessageEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.greendao.gen.MessageEntityDao;
import com.jallatec.freighttransport.mvp.account.AccountDetailsActivity;
import com.jallatec.freighttransport.mvp.boot.BootActivity;
import com.jallatec.freighttransport.mvp.car.AffiliationCompanyActivity;
import com.jallatec.freighttransport.mvp.car.CarListActivity;
import com.jallatec.freighttransport.mvp.car.DriverActivity;
import com.jallatec.freighttransport.mvp.message.ToAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillPoolDetailsActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import app.activity.LogUtil;
import app.database.DaoManager;
import app.freight.util.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 自定义小米消息服务
 */
public class XmPushReceiver extends PushMessageReceiver {

    /**
     * Obtained once, by the first saveMessage, which writes every stored message through it.
     */
    public MessageEntityDao messageDao;

    public XmPushReceiver() {
        // Looked up on the first message (saveMessage): a host may construct the receiver before
        // the application has handed DaoManager its context.
    }

    /**
     * Only a register command whose getResultCode() returns 0 has an effect: it posts an
     * EventEntity1 with code 5. The other commands read getResultCode() and change nothing.
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {

        // A null or short argument list gives null for cmdArg1 and cmdArg2 instead of throwing an
        // index exception.
        String command = miPushCommandMessage.getCommand();
        List<String> args = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((args != null && args.size() > 0) ? args.get(0) : null);
        String cmdArg2 = ((args != null && args.size() > 1) ? args.get(1) : null);
        // The constant is on the left of each comparison, so a null command falls through every
        // branch without a NullPointerException.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0) {
                EventBus.getDefault().post(new EventEntity1(5,true,""));
            }
        } else if ("set-alias".equals(command)) {
            miPushCommandMessage.getResultCode();
        } else if ("unset-alias".equals(command)) {
            miPushCommandMessage.getResultCode();
        } else if ("subscribe-topic".equals(command)) {
            miPushCommandMessage.getResultCode();
        } else if ("unsubscibe-topic".equals(command)) {
            miPushCommandMessage.getResultCode();
        } else if ("accept-time".equals(command)) {
            miPushCommandMessage.getResultCode();
        }
    }

    //保存收到的消息
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        String messageId = miPushMessage.getContent();
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            String passThough = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            String payload = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            String topic = miPushMessage.getUserAccount();
        }

        // Passes getTitle() as title, getContent() as content and the extras map getExtra(), in
        // the order saveMessage declares them.
        saveMessage(context,miPushMessage.getTitle(),miPushMessage.getContent(),miPushMessage.getExtra());

        // Runs after saveMessage returns, so a type 4 message (which saveMessage returns early on)
        // is still logged. An exception thrown while saving skips the log.
        LogUtil.logMessage("[小米消息] " + miPushMessage.toString());
    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        String messageId = miPushMessage.getContent();
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            String passThough = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            String payload = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            String topic = miPushMessage.getUserAccount();
        }


        // The whole extras map is passed; openTargetPage reads taskId, type, taskNo and goodsName
        // from it.
        openTargetPage(context,miPushMessage.getExtra());
    }

    //打开目标界面
    public final void openTargetPage(Context context,Map<String, String> params){
        // params must be non-null and must hold a "type" entry: type.equals is called on the
        // looked-up value, so a missing type throws a NullPointerException rather than reaching
        // the BootActivity branch.
        String taskId=params.get("taskId");
        String type=params.get("type");
        // Type 1 opens the order-pool detail page and passes taskId as orderPoolId. Type 2 opens
        // ToAccountDetailsActivity, type 3 branches again on taskNo, and type 4 opens the waybill
        // detail page.
        if(type.equals("1")){
            Intent intent =new Intent(context, WayBillPoolDetailsActivity.class);
            intent.putExtra("orderPoolId", taskId);
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
            // non-Activity context such as the one given to this receiver, so every launch here
            // sets it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if(type.equals("2")){
            // For type 2 the taskNo extra becomes the page's title extra, alongside taskId.
            String title=params.get("taskNo");
            Intent intent =new Intent(context, ToAccountDetailsActivity.class);
            intent.putExtra("taskid", taskId);
            intent.putExtra("title", title);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if(type.equals("3")){
            String taskNo=params.get("taskNo");
            // Within type 3, taskNo picks the page. A value of 1 opens DriverActivity for the
            // vehicle in taskId, with DriverType 2. A value of 2 opens AccountDetailsActivity, 3
            // to 5 open CarListActivity, and 6 or 7 open AffiliationCompanyActivity. Any other
            // taskNo, including null, opens nothing.
            if("1".equals(taskNo)){
                String goodsName=params.get("goodsName");
                Intent intent =new Intent(context, DriverActivity.class);
                intent.putExtra("VanID",taskId);
                intent.putExtra("VanCode",goodsName);
                intent.putExtra("DriverType","2");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if("2".equals(taskNo)){
                Intent intent =new Intent(context, AccountDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if("3".equals(taskNo)||"4".equals(taskNo)||"5".equals(taskNo)){
                Intent intent =new Intent(context, CarListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if("6".equals(taskNo)||"7".equals(taskNo)){
                String goodsName=params.get("goodsName");
                Intent intent =new Intent(context, AffiliationCompanyActivity.class);
                // The extra keys differ per target: vanId here, VanID for DriverActivity. Both
                // receive taskId as the value.
                intent.putExtra("vanId",taskId);
                intent.putExtra("VanCode",goodsName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }else if(type.equals("4")){
            Intent intent =new Intent(context, WayBillDetailsActivity.class);
            intent.putExtra("taskid", taskId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            Intent intent =new Intent(context, BootActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        String messageId = miPushMessage.getContent();
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            String passThough = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            String payload = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            String topic = miPushMessage.getUserAccount();
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {

        // Reads the command and result code, but every branch is empty. Registration success is
        // signalled only by onCommandResult.
        String command = miPushCommandMessage.getCommand();
        List<String> args = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((args != null && args.size() > 0) ? args.get(0) : null);
        String cmdArg2 = ((args != null && args.size() > 1) ? args.get(1) : null);
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0) {
            } else {
            }
        } else {
        }
    }

    /*
    * 保存消息
    * */
    public final void saveMessage(Context context,String title,String content,Map<String, String> params){
        // Needs a stored key_WALLET JSON that parses to a non-null entity. Its user type and id
        // form the owner key: for example, userType "2" and userId "88" give identity "2_88" and
        // masterId "master_2_88", which is stored with the message.
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        String WalletStr = preferenceStore.getString("key_WALLET");

        WalletMessageEntity walletMessageEntity = JSON.parseObject(WalletStr,WalletMessageEntity.class);
        String userId = walletMessageEntity.getUserId();//用户ID
        String userType = walletMessageEntity.getUserType();//用户类型
        String identity = userType + "_" + userId;

        String masterId="master"+"_"+identity;

        // Extras are read by fixed keys. taskId, goodsName, taskNo and date may each be null and
        // are stored as null, but type must be present because type.equals is called on it.
        String taskId=params.get("taskId");
        String goodsName=params.get("goodsName");
        String taskNo=params.get("taskNo");
        String date=params.get("date");
        String type=params.get("type");

        // Type 1 posts event code 1, and type 2 posts code 3 carrying taskNo, before saving. Type
        // 4 returns before the DAO is touched. Any other type is saved without an event.
        if(type.equals("1")){
            //订单池新订单
            EventBus.getDefault().post(new EventEntity1(1,true,""));
        }else if(type.equals("2")){
            //资金账户交易明细
            EventBus.getDefault().post(new EventEntity1(3,true,taskNo));
        }else if(type.equals("4")){
            //运单消息不保存
            return;
        }
        if (messageDao == null) messageDao = DaoManager.getInstance().getDaoSession().getMessageEntityDao();
        // Argument order is id (null), title, taskId, goodsName, taskNo, content, true, date,
        // masterId and type. It must match MessageEntity's constructor, since most of these are
        // Strings and a swap would still compile.
        this.messageDao.insert(new MessageEntity(null,title,taskId,goodsName,taskNo,content,
                true,date,masterId,type));
    }


}
