/*
 * Deprecated character-class checks whose decimal bounds equal the hex bounds in UtilString; for
 * example, 65376 and 65439 are 0xFF60 and 0xFF9F. isFullHiraKana delegates to isZenkakuHiraKana.
 */
package com.kt.util;

@Deprecated
public class ZenkakuHankaku {
	public static boolean isHankaku(char str)
	{
		boolean tmpret = false;

		if (isHankakuKana(str))
		{
			tmpret = true;
		}
		else if (str < 127 )
		{
			tmpret = true;
		}
		return tmpret;
	}

	public static boolean isHankakuKana(char str)
	{
		return (str > 65376 && str <= 65439);
	}

	public static boolean isZenkakuKana(char str)
	{
		return (str > 12448 && str <= 12532);
	}

	@Deprecated
	public static boolean isFullHiraKana(char str){
		return isZenkakuHiraKana(str);
	}

	public static boolean isZenkakuHiraKana(char str)
	{
		return (str > 12352 && str <= 12436);
	}

	public static boolean isHankakuSuuji(char str)
	{
		return (str >= '0' && str <= '9');
	}

	public static boolean isZenkakuSuuji(char str)
	{
		return (str >= '\uFF10' && str <= '\uFF19');
	}
}
