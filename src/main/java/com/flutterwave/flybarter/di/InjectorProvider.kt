/*
 * Implemented by the application so injector lookups can reach the shared component.
 */
package com.flutterwave.flybarter.di

import com.flutterwave.flybarter.injection.AppComponent

interface InjectorProvider {
    val injector: AppComponent
}
