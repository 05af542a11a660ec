package com.zennovik;

import android.os.IInterface;

public interface IZennoVikRemote extends IInterface
{

    }
