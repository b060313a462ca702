/*
 * Carries two values that fastjson maps from the keys beyondPercent and recentTimes, and toString
 * joins them into text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class RankStat
{
	@JSONField (name = "beyondPercent")
	public String percentBeyond;
	
	@JSONField (name = "recentTimes")
	public int recentCount;
	
	@Override
	public String toString() {
		return StringDecoder.decode (new byte[] {  }, new byte[] {  }) + recentCount + StringDecoder.decode (new byte[] {  }, new byte[] {  }) + percentBeyond + "'" + "}" ;
	}
}
