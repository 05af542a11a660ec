package com.zennovik;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolManager
{
    public static final ArrayBlockingQueue workQueue;
    public static final NamedThreadFactory threadFactory;
    public static ThreadPoolExecutor executor ;

    static {
        workQueue = new ArrayBlockingQueue(10);
        threadFactory = new NamedThreadFactory();
    }

    public ThreadPoolManager(){
        if(executor == null){
            executor = new ThreadPoolExecutor(10,30,5000, TimeUnit.MILLISECONDS,workQueue,threadFactory);
        }
    }
  }
