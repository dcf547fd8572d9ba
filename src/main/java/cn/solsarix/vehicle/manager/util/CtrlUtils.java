/*
 * Reports whether less than 5 × 60 × 1000 = 300000 ms have passed since CarManager's stored
 * control-password activation time.
 */
package cn.solsarix.vehicle.manager.util;

import cn.solsarix.car.utils.CarManager;

public class CtrlUtils {

    private static final int TIME_OUT_CTRL_PWD_ACTIVE = 5 * 60 * 1000;

    public static boolean checkIn5Min() {
        long ctrlPwdActive = CarManager.getCtrlPwdActiveTime();
        long nowTime = System.currentTimeMillis();
        return nowTime - ctrlPwdActive < TIME_OUT_CTRL_PWD_ACTIVE;
    }
}
