package com.zalderix.police.demon.data2pc.abs;

import com.zalderix.police.demon.model.PositionData;

/**
 * Upload channel for one PositionData. sendMessage may throw, and callers catch it.
 */
public interface IData2PC {
    public void sendMessage() throws Exception;

    public void setPositionData(PositionData positionData);

}
