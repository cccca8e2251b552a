/*
 * Holds one flag, which stays false unless setCancel(true) is called, since a boolean field starts
 * false.
 */
package com.zz.microanswer.core.user.login.bean;

/**
 * 第三方登录结果事件，cancel 为 true 表示登录取消或失败
 */
public class ThirdLoginResult {
    private boolean cancel;

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
