package app.repository

/** Koin key under which the screens look up the channel provider. */
interface MedicineRecordRepository
