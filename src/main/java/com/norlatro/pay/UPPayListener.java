/*
 * Callback through which a payment backend reports the outcome of a purchase; the constants name
 * failure reasons.
 */
package com.norlatro.pay;

public interface UPPayListener {
	public static int NONE = -1;

	public static int FAIL_NOT_THIS_CODE = 0; // 非此支付code支付
	public static int FAIL_NET_ERROR = 1; // 网络错误
	public static int FAIL_CANCEL = 2; // 已取消
	public static int FAIL_NOT_INSTALL = 3; // 未安装

	public void paySuccessNotify();

	public void payFailNotify(int code);
}
