package unnamed;

import android.os.Bundle;

public interface ExtraInfoProvider {

    /**
     * 获取额外信息
     * @return 额外信息
     */
    Bundle getExtraInfo();
}
