package com.synovan.core.adapter;
