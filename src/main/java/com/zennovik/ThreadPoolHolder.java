package com.zennovik;

public abstract class ThreadPoolHolder
{
    public static final ThreadPoolManager threadPoolManager = new ThreadPoolManager();
}
