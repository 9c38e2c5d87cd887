package welberen

/** The expert page's name for the controller of an expert's plans. */
typealias ExpertProfileController = app.welberen.ExpertProfileViewModel
