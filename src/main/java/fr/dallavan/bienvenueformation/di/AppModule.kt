/*
 * Builds the Koin module appModule from the AppModuleInit declaration block.
 */
package fr.dallavan.bienvenueformation.di

import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module(moduleDeclaration = AppModuleInit)
