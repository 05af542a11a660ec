/*
 * Holds three integer rotation angles, each reduced modulo 360 when constructed; Java's remainder
 * keeps the sign, so a yaw of -370 is stored as -10, not 350.
 */
package unnamed;

public class Angles {
    public int yaw; // 左右旋转的角度
    public int pitch; // 上下旋转的角度
    public int roll; // 翻滚的角度

    public Angles(int yaw, int pitch, int roll) {
        this.yaw = yaw % 360;
        this.pitch = pitch % 360;
        this.roll = roll % 360;
    }

    /** 获取上下旋转的角度*/
    public int getPitch() {
        return pitch;
    }

    /**获取水平旋转的角度*/
    public int getYaw() {
        return yaw;
    }

    /**获取翻滚的角度*/
    public int getRoll() {
        return roll;
    }
}
