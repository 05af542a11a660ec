/*
 * Carrier for one ad result, assembled through the nested Builder: a network config string, reward
 * details, two JSON slot arrays and a bid price. The built object exposes only getters, so its
 * fields cannot be reassigned after build(). The map and arrays are the same objects the builder
 * received, so changes made to them elsewhere remain visible here.
 */
package com.synovan.main.info;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONArray;

public class ZennovikGroupMobiAD implements Serializable {
    private String  netWorkAdConfig;
    private Map<String,Object>  rewardInfo;
    private JSONArray bigoSlotIdArray;
    private JSONArray topOnSlotArray;

    /**
     * 0.0 when setBidPrice is never called.
     */
    private double  bidPrice;


    public double getBidPrice() {
        return bidPrice;
    }

    public JSONArray getBigoSlotIdArray() {
        return bigoSlotIdArray;
    }

    /**
     * Returns the value passed to setNetWorkAdConfig.
     */
    public String getNetWorkConfig() {
        return netWorkAdConfig;
    }

   public  Map<String,Object>   getRewardInfo(){
        return rewardInfo;
    }

    public JSONArray getTopOnSlotArray() {
        return topOnSlotArray;
    }


    public static class Builder {
        private String netWorkAdConfig;
        private Map<String,Object>  rewardInfo;
        private JSONArray bigoSlotIdArray;
        private JSONArray topOnSlotArray;
        private double bidPrice;


        public Builder() {

        }

        /**
         * Each call creates a new object from the builder's current fields, and unset fields stay
         * null. Two builds from one builder share the same map and array references.
         */
        public ZennovikGroupMobiAD build() {
            ZennovikGroupMobiAD zennovikGroupMobiAD=new ZennovikGroupMobiAD();
            zennovikGroupMobiAD.netWorkAdConfig=  netWorkAdConfig;
            zennovikGroupMobiAD.rewardInfo=rewardInfo;
            zennovikGroupMobiAD.bigoSlotIdArray=bigoSlotIdArray;
            zennovikGroupMobiAD.topOnSlotArray=topOnSlotArray;
            zennovikGroupMobiAD.bidPrice=bidPrice;
            return zennovikGroupMobiAD;
        }

        public Builder setNetWorkAdConfig(String netWorkAdConfig) {
            this.netWorkAdConfig = netWorkAdConfig;
            return this;
        }

        public Builder setrewardInfo(Map<String,Object>   rewardInfo) {
            this.rewardInfo = rewardInfo;
            return this;
        }

        public Builder setBigoSlotIdArray(JSONArray bigoSlotIdArray) {
            this.bigoSlotIdArray = bigoSlotIdArray;
            return this;
        }

        public Builder setTopOnSlotArray(JSONArray topOnSlotArray) {
            this.topOnSlotArray = topOnSlotArray;
            return this;
        }

        public Builder setBidPrice(double price) {
            this.bidPrice = price;
            return this;
        }
    }
}
