package fr.dallavan.bienvenueformation.ui.day.survey

/**
 * An item of the survey lists.
 */
interface BaseRecyclerSurveyItem
