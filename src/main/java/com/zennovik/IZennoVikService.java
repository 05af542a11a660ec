package com.zennovik;

import android.os.IInterface;

public interface IZennoVikService extends IInterface
{
}
