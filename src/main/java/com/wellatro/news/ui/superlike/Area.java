/*
 * Holds one angular range and a weight for the spiral animation, each reduced modulo 360.
 */
package com.wellatro.news.ui.superlike;

/**
 * 螺旋区域
 */
public class Area {
    public int startAngle;//范围起始角度
    public int endAngle;//范围终止角度
    public int weight;//权重(0  - 360)

    /**
     * Java's % keeps the sign, so 370 becomes 10 but -30 stays -30.
     */
    public Area(int startAngle, int endAngle, int weight) {
        this.startAngle = startAngle % 360;
        this.endAngle = endAngle % 360;
        this.weight = weight % 360;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getEndAngle() {
        return endAngle;
    }

    public int getWeight() {
        return weight;
    }
}
