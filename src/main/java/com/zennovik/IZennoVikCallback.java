package com.zennovik;

import android.os.IInterface;

public interface IZennoVikCallback extends IInterface
{
}
