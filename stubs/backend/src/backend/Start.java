// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Paths of area (a) of shared/AREAS.md: SMS codes, registration and login. */
final class Start {
    static void register() {
        // The SMS gateway: the code is printed on the console (target/backend/backend.log).
        Backend.open("/api/sm/smCheck/sendLoginCode", req -> {
            String mobile = req.need("userMobile", "手机号不能为空");
            if (!State.USERS.containsKey(mobile)) throw new Req.Fail("该手机号未注册");
            State.sendCode(mobile);
            return "验证码已发送";
        });
        Backend.open("/api/sm/smCheck/sendCode", req -> {
            State.sendCode(req.need("userMobile", "手机号不能为空"));
            return "验证码已发送";
        });
        Backend.open("/api/us/app/user/addDriver", req -> {
            String mobile = req.need("mobile", "手机号不能为空");
            String type = req.need("userType", "请选择用户类型");
            if (!type.equals("3") && !type.equals("4")) throw new Req.Fail("用户类型错误");
            State.checkCode(mobile, req.need("verificationCode", "验证码不能为空"));
            if (State.USERS.containsKey(mobile)) throw new Req.Fail("该手机号已注册");
            State.User user = new State.User(State.newId(), mobile, type);
            user.fields.put("mobile", mobile);
            user.fields.put("userName", mobile);
            user.fields.put("realnameAuditStatus", "0");
            user.fields.put("walletStatus", "1");
            State.USERS.put(mobile, user);
            System.out.println("registered " + mobile + " as type " + type);
            return "注册成功";
        });
        Backend.open("/api/us/app/loginByMobile", req -> {
            String mobile = req.need("userMobile", "手机号不能为空");
            String code = req.need("code", "验证码不能为空");
            State.User user = State.USERS.get(mobile);
            if (user == null) throw new Req.Fail("该手机号未注册");
            if (!user.type.equals(req.get("type"))) {
                throw new Req.Fail(user.type.equals("3") ? "该手机号已注册为司机" : "该手机号已注册为经纪人");
            }
            State.checkCode(mobile, code);
            Map<String, Object> data = new LinkedHashMap<>(user.fields);
            data.put("userId", user.id);
            data.put("userType", user.type);
            data.put("queueName", "driver." + user.id);
            data.put("access_token", State.newToken(user));
            return data;
        });
    }
}
