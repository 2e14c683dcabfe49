package com.meltavia.movielegend.network;

import androidx.annotation.Keep;

import com.meltavia.movielegend.model.Root;

import g4.a_2;

import i4.f_2;
import i4.y_2;

@Keep
public interface ApiService {
    @f_2
    a_2<Root> getData(@y_2 String url);
}
