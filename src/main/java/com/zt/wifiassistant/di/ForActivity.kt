/*
 * Scope for bindings that live as long as one activity's subcomponent.
 */
package com.zt.wifiassistant.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForActivity
