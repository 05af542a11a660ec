package com.wellatro.protocal.service;

import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;

/**
 * A module that ServiceManager routes requests to. An action that the service does not know is
 * answered with ServiceConstants.ACTION_NOT_FOUND or a ServiceManager.ActionNotFoundException.
 */
public interface IService {

    Observable<ServiceResponse> call(ServiceRequest request);
}
