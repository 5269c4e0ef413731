/*
 * Serializable holders for a nested area tree: result holds province_array, each province holds
 * city_array, and each city holds its region list, every level carrying an id and a name as
 * strings. Two flat holders sit alongside for editing and listing custom areas.
 */
package com.gartevia.retail.entity.model;

import java.io.Serializable;
import java.util.List;

public class AreaModel implements Serializable{
	private static final long serialVersionUID = 1L;

	public Model result;
	
	public static class Model implements Serializable {
		private static final long serialVersionUID = 1L;
		
		public List<ProvinceModel> province_array;
	}
	
	public static class ProvinceModel implements Serializable {
		private static final long serialVersionUID = 1L;

		public String province_id;
		
		public String province_name;
		
		public List<CityModel> city_array;
	}
	
	public static class CityModel implements Serializable {
		private static final long serialVersionUID = 1L;

		public String city_id;

		public String city_name;
		
		public List<RegionModel> region;
	}
	
	public static class RegionModel implements Serializable {
		private static final long serialVersionUID = 1L;

		public String region_id;

		public String region_name;
	}
	
	public static class CustomAreaEditModel implements Serializable {
		private static final long serialVersionUID = 1L;
		
		/**
		 * Every field starts as an empty string, so a fresh instance reads as blank rather than
		 * null.
		 */
		public String id = "";
		public String p_id = "";
		public String p_name = "";
		public String c_id = "";
		public String c_name = "";
		public String r_id = "";
		public String r_name = "";
	}
	
	public static class CustomAreaListModel implements Serializable {
		private static final long serialVersionUID = 1L;
		
		public String area_id;
		public String area_name;
		
		/**
		 * This is the only constructor, so there is no no-argument form and both values must be
		 * given at creation.
		 */
		public CustomAreaListModel(String area_id, String area_name) {
			this.area_id = area_id;
			this.area_name = area_name;
		}
	}
	
}
