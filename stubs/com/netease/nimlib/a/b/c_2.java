// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): an AI user, as its packet describes it.
package com.netease.nimlib.a.b;

import com.netease.nimlib.sdk.ai.config.NIMAIModelConfig;
import com.netease.nimlib.sdk.ai.enums.NIMAIModelType;

public class c_2 {
    public String accountId;
    public String name;
    public String avatar;
    public String sign;
    public Integer gender;
    public String email;
    public String birth;
    public String mobile;
    public String serverExtension;
    public NIMAIModelType modelType;
    public NIMAIModelConfig modelConfig;
    public long createTime;
    public long updateTime;

    public void a(String accountId) { this.accountId = accountId; }
    public void b(String name) { this.name = name; }
    public void c(String avatar) { this.avatar = avatar; }
    public void d(String sign) { this.sign = sign; }
    public void a(Integer gender) { this.gender = gender; }
    public void e(String email) { this.email = email; }
    public void f(String birth) { this.birth = birth; }
    public void g(String mobile) { this.mobile = mobile; }
    public void h(String serverExtension) { this.serverExtension = serverExtension; }
    public void a(NIMAIModelType modelType) { this.modelType = modelType; }
    public void a(NIMAIModelConfig modelConfig) { this.modelConfig = modelConfig; }
    public void a(long createTime) { this.createTime = createTime; }
    public void b(long updateTime) { this.updateTime = updateTime; }
}
