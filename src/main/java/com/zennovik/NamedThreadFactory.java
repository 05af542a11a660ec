package com.zennovik;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory
{
    public final AtomicInteger threadCount = new AtomicInteger();
    @Override
    public final Thread newThread(Runnable runnable)
    {
        return new Thread(runnable, "myThreadPool thread:" + this.threadCount.getAndIncrement());
    }
}
