/*
 * Holds one report entry of three string ids and compares entries field by field.
 */
package com.wellatro.news.ui.yidianhao.guide.data;

public class YidianhaoReportData {
		public String id;
		public String cateId;
		public String secondCateId;

		public YidianhaoReportData(String id, String cateId, String secondCateId) {
			this.id = id;
			this.cateId = cateId;
			this.secondCateId = secondCateId;
		}

		@Override
		public boolean equals(Object o) {
			// An entry with any null id is unequal to everything, including itself.
			if (id == null || cateId == null || secondCateId == null) {
				return false;
			}
			YidianhaoReportData other = (YidianhaoReportData) o;
			return id.equals(other.id) && cateId.equals(other.cateId) && secondCateId.equals(other.secondCateId);
		}
	}
