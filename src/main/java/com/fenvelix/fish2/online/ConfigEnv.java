/*
 * Prints a log message to standard output, with no tag or level.
 */
package com.fenvelix.fish2.online;

public class ConfigEnv {

	// 打印日志
	public static void Log(String msg) {
		System.out.println(msg);
	}
}
