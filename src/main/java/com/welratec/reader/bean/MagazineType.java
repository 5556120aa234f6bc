/*
 * Maps category id strings to category names through a static HashMap that is filled once when the
 * class loads, and getTypeName is the only lookup. Names and ids are paired by constant prefix,
 * for example TRAVEL_ID with TRAVEL. A lookup needs the exact id string: "4" finds TRAVEL, but "
 * 4" or an unregistered id returns null.
 */
package com.welratec.reader.bean;

import java.util.HashMap;

public class MagazineType {
	public static final String FREE="免费";
	public static final String LIFE="生活";
	public static final String TRAVEL="旅游";
	public static final String FASHION="时尚";
	public static final String CURRENT="时事";
	public static final String FINANCE="财经";
	public static final String CAR="汽车";
	public static final String ART="文艺";
	public static final String YOUTH="青春";
	public static final String PARENT="育儿";
	public static final String ARC="学术";
	public static final String CAREER="职场";
	
	public static final String OTHER="其他";

	public static final String LOVE="情爱";

	public static final String DEGITAL="数码";
	public static final String SPORT="体育";

	public static final String ENT="娱乐";

	/**
	 * Ids are decimal strings rather than numbers, so callers must pass them in this exact form;
	 * "04" does not match "4".
	 */
	public static final String FREE_ID="1";
	public static final String LIFE_ID="2";
	public static final String TRAVEL_ID="4";
	public static final String FASHION_ID="8";
	public static final String CURRENT_ID="16";
	public static final String FINANCE_ID="32";
	public static final String CAR_ID="64";
	public static final String ART_ID="3000";
	public static final String YOUTH_ID="3001";
	public static final String PARENT_ID="3002";
	public static final String ARC_ID="3003";
	public static final String CAREER_ID="3004";

	public static final String OTHER_ID="2048";
	public static final String LOVE_ID="1024";
	public static final String DEGITAL_ID="512";
	public static final String SPORT_ID="256";
	public static final String ENT_ID="128";

	/**
	 * Written only in the static block below. No method adds or removes entries afterwards.
	 */
	private static HashMap<String,String>typeNames;

	static {
		typeNames=new HashMap<>();
		typeNames.put(FREE_ID, FREE);
		typeNames.put(LIFE_ID, LIFE);
		typeNames.put(TRAVEL_ID, TRAVEL);
		typeNames.put(FASHION_ID, FASHION);
		typeNames.put(CURRENT_ID, CURRENT);
		typeNames.put(FINANCE_ID, FINANCE);
		typeNames.put(CAR_ID, CAR);
		typeNames.put(ART_ID, ART);
		typeNames.put(YOUTH_ID, YOUTH);
		typeNames.put(PARENT_ID, PARENT);
		typeNames.put(ARC_ID, ARC);
		typeNames.put(CAREER_ID, CAREER);
		typeNames.put(OTHER_ID, OTHER);

		typeNames.put(LOVE_ID, LOVE);
		typeNames.put(DEGITAL_ID, DEGITAL);
		typeNames.put(SPORT_ID, SPORT);
		typeNames.put(ENT_ID, ENT);
	}
	
	/**
	 * Returns null for an unregistered id. A null id also returns null, because no entry has a
	 * null key.
	 */
	public static String getTypeName(String id){
		return typeNames.get(id);
	}

	
}
