/*
 * Maps points from a shifted, rotated local frame into global coordinates. The angle's cosine and
 * sine are computed once, in the constructor.
 */
package com.kt.geom;

/**
 * グローバル座標内のローカル座標系(原点と回転角)
 *
 */
public class KLocalAxis {
	private double originX;
	private double originY;
	private double cos;
	private double sin;

	/**
	 * コンストラクタ
	 * @param originX 原点のグローバルX座標
	 * @param originY 原点のグローバルY座標
	 * @param angle 回転角(度、反時計回り)
	 */
	public KLocalAxis(double originX, double originY, double angle) {
		this.originX = originX;
		this.originY = originY;
		this.cos = Math.cos(Math.toRadians(angle));
		this.sin = Math.sin(Math.toRadians(angle));
	}

	/**
	 * ローカル座標のグローバルX座標を取得する。
	 */
	public double getGlobalX(double x, double y) {
		// Rotation and then shift: with angle 90, local (1,0) maps to about (originX, originY+1).
		return originX + x * cos - y * sin;
	}

	/**
	 * ローカル座標のグローバルY座標を取得する。
	 */
	public double getGlobalY(double x, double y) {
		return originY + x * sin + y * cos;
	}
}
