/*
 * Sends Facebook app events for ad views and room entries, tagged with a country from the device
 * locale or with values the native side passes through AndroidApi. logger and locale are built at
 * class load, which reads AndroidApi.mainActivity and SimpleGame.sHelloCpp.
 */
package com.fenvelix.fish2.online;

import com.facebook.appevents.AppEventsLogger;

public class Analytics
{
	public static String m_Lan_id = "1";
	public static String m_Ad_type = "0";
	public static String m_Ad_id = "0";
	public static AppEventsLogger logger = AppEventsLogger.newLogger(AndroidApi.mainActivity);
	public static String locale = SimpleGame.sHelloCpp.getResources().getConfiguration().locale.getCountry();

	

	public static void getLanId(String szParam)
	{
		m_Lan_id = szParam;
	}

	 public  static void logFb_qxk_RoomId_UserId_LanIdEvent(String RoomId_UserId)
	 {
		
		String Country;
		
		
		// Only six country codes pass through, e.g. "12_34" with locale "VN" logs
		// "RoomId_12_34_Country_VN"; any other locale logs "ohters".
		switch(locale){
			case "KH": Country= locale;
			   break;
			case "VN": Country= locale;
			    break;
			case "ID": Country= locale;
			    break;
			case "MY": Country= locale;
			    break;
			case "TH": Country= locale;
			    break;
			case "PH": Country= locale;
			    break;
			default: Country= "ohters";
			    break;
		}
		 
	   String logEvent = "RoomId" + "_" + RoomId_UserId + "_" + "Country" + "_" + Country;
	   logger.logEvent(logEvent);
	 
	}
	
	//获取广告ID
	public static void getAdId(String szParam)
	{
		// szParam is "type,id"; e.g. "5,3" gives type "5" and id "3", and that case logs
		// "Online_Time3" and then "Online_Time".
		m_Ad_type =szParam.split(",")[0];
		m_Ad_id =szParam.split(",")[1];


		String logEvent = null;
		switch(m_Ad_type)
		{
			case "0":
			logEvent="Timed_advertising";
			break;
			case "1":
			logEvent="Special_fish";
			break;
			case "2":
			logEvent="Sign_in";
			break;	
			case "3":
			logEvent="achievement";
			break;			
			case "4":
			logEvent="Alms";
			break;
			case "5":
			logEvent="Online_Time";
			break;
		}
		
		if(Integer.valueOf(m_Ad_type)==5)
		{
			logger.logEvent(logEvent+m_Ad_id);
		}
		logger.logEvent(logEvent);

	}
	
	
}
